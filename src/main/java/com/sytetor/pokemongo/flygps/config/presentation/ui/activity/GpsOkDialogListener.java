package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

/**
 * Confirm button of the "GPS enabled" alert. It only closes the dialog.
 */
class GpsOkDialogListener implements cn.pedant.SweetAlert.r {
    private final PanelMainConfigActivity activity;

    GpsOkDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(cn.pedant.SweetAlert.n sDialog) {
        sDialog.dismiss();
    }
}
