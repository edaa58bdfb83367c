/*
 * Confirm handler for the single-button "online" alert from checkInternet; it only dismisses the
 * dialog and changes no state.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

class InternetOkDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    private final PanelMainConfigActivity activity;

    InternetOkDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        sDialog.dismiss();
    }
}
