package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

/**
 * Confirm button of the "mock locations enabled" alert. It only closes the dialog.
 */
class MockOkDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    private final PanelMainConfigActivity activity;

    MockOkDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        sDialog.dismiss();
    }
}
