/*
 * Save handler for ConfigurationActivity: it persists settings, then sets RESULT_OK and finishes,
 * so an exception in saveSettings leaves the screen open.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.app.Activity;
import android.view.View;

class ConfigSaveListener implements View.OnClickListener {
    private final ConfigurationActivity activity;

    ConfigSaveListener(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveSettings();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
