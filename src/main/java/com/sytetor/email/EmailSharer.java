/*
 * Opens a chooser of mail apps with a prefilled recipient, subject and body.
 */
package com.sytetor.email;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class EmailSharer {

    public static void sendEmail(Activity activity,String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Each part is percent-encoded, so an & or ? in the body cannot cut the mailto query
        // short.
        intent.setData(Uri.parse("mailto:" + Uri.encode(to) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body)));
        activity.startActivity(Intent.createChooser(intent, "Enviar correo..."));
    }
}
