package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

/**
 * Confirm button of the "overlay granted" alert. It only closes the dialog.
 */
class OverlayOkDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    private final PanelMainConfigActivity activity;

    OverlayOkDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        sDialog.dismiss();
    }
}
