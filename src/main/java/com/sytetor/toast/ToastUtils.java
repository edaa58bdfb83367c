/*
 * Shows a long toast with the given text.
 */
package com.sytetor.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils{

    public static void showToast(Context context, String text){
        Toast t = Toast.makeText(context, text, Toast.LENGTH_LONG);
        // Centers the toast vertically and stretches it across the full width, with no offset.
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL,0,0);
        t.show();
    }

}
