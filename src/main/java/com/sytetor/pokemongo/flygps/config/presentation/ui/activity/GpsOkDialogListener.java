/*
 * Confirm handler for the single-button "GPS enabled" alert from checkGps; it only dismisses the
 * dialog.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

class GpsOkDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    private final PanelMainConfigActivity activity;

    GpsOkDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        sDialog.dismiss();
    }
}
