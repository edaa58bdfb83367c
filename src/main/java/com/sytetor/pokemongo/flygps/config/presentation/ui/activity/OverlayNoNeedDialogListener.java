package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

/**
 * Confirm button of the "overlay not needed" alert. It only closes the dialog.
 */
class OverlayNoNeedDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    private final PanelMainConfigActivity activity;

    OverlayNoNeedDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        sDialog.dismiss();
    }
}
