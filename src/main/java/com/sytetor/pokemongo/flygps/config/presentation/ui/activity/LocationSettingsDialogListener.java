/*
 * Handles the confirm button of the disabled-location alert in checkGps by closing the dialog and
 * opening the system location source settings through the host activity, which supplies the
 * context.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.content.Intent;
import android.provider.Settings;

class LocationSettingsDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    private final PanelMainConfigActivity activity;

    LocationSettingsDialogListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        sDialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
