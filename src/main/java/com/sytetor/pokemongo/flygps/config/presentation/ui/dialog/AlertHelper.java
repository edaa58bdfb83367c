package com.sytetor.pokemongo.flygps.config.presentation.ui.dialog;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sytetor.toast.ToastUtils;

public class AlertHelper
{
    public static void showConfirmAlert(Context context,String title,String message,SweetAlertDialog.OnSweetClickListener confirmListenerEvent, boolean isWarning)
    {
        if(!isWarning)
        {
            ToastUtils.showToast(context, message);
        }
        else
        {
            new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(title)
                    .setContentText(message)
                .setConfirmClickListener(confirmListenerEvent)
                    .show();
        }
    }

    public static void showAlert(Context context,String title,String message,boolean isWarning)
    {
        if(!isWarning)
        {
            ToastUtils.showToast(context, message);
        }
        else
        {
            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
        }
    }

    public static void showMessage(Context context,String title,String message)
    {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(title)
            .setContentText(message)
            .show();
    }

    public static void showButtonsAlert(Context context, String title, String message, String buttonYesText,
                                        SweetAlertDialog.OnSweetClickListener confirmListenerEvent, String buttonNoText, SweetAlertDialog.OnSweetClickListener cancelListenerEvent)
    {


        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
            .setTitleText(title);
        if(message != null )
        {
            dialog.setContentText(message);
        }

        if(buttonYesText != null )
        {
            dialog.setConfirmText(buttonYesText);
        }

        if(confirmListenerEvent != null)
        {
            dialog.setConfirmClickListener(confirmListenerEvent);
        }
        if(buttonNoText != null )
        {
            dialog.setCancelText(buttonNoText);
        }
        if(cancelListenerEvent != null)
        {
            dialog.setCancelClickListener(cancelListenerEvent);
        }
        dialog.setCancelable(false);
        dialog.show();
    }

}
