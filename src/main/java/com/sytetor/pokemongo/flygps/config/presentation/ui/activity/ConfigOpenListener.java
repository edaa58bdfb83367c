/*
 * Close callback for the config interstitial: once the ad closes, the configuration screen opens,
 * so the user still reaches it.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import com.sytetor.ads.AdCloseListener;

class ConfigOpenListener implements AdCloseListener {
    private final PanelMainConfigActivity activity;

    ConfigOpenListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.openConfiguration();
    }
}
