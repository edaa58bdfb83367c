package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

class MockSettingsDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    private final PanelMainConfigActivity activity;

    MockSettingsDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        // The dialog is dismissed before developer settings open, where mock locations are chosen.
        sDialog.dismiss();
        activity.openDeveloperSettings();
    }
}
