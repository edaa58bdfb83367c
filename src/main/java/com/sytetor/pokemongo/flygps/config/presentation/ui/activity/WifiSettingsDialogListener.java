/*
 * Handles the confirm button of the offline alert in checkInternet: it closes the dialog and opens
 * the system Wi-Fi settings screen.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.content.Intent;
import android.provider.Settings;

class WifiSettingsDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    private final PanelMainConfigActivity activity;

    WifiSettingsDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        sDialog.dismiss();
        // Started through the host activity because the listener holds no context of its own.
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
