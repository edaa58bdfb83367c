/*
 * Handler for the decline button of the disabled-location alert in checkGps; it dismisses the
 * dialog and leaves settings untouched.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

class LocationNotNowDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    private final PanelMainConfigActivity activity;

    LocationNotNowDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        sDialog.dismiss();
    }
}
