/*
 * Cancel handler for ConfigurationActivity: it marks the result as canceled and closes the screen
 * without calling saveSettings, so edits are dropped.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.app.Activity;
import android.view.View;

class ConfigCancelListener implements View.OnClickListener {
    private final ConfigurationActivity activity;

    ConfigCancelListener(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

}
