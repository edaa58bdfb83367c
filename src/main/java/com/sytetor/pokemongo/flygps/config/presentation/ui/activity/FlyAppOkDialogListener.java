package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

/**
 * Confirm button of the "installed" alert of the helper app. It only closes the dialog.
 */
class FlyAppOkDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    private final PanelMainConfigActivity activity;

    FlyAppOkDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        sDialog.dismiss();
    }
}
