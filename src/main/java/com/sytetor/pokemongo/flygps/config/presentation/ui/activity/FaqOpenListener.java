/*
 * Close callback for the FAQ interstitial: when the ad closes, the FAQ screen opens, so the click
 * still reaches it.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import com.sytetor.ads.AdCloseListener;

class FaqOpenListener implements AdCloseListener {
    private final PanelMainConfigActivity activity;

    FaqOpenListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.openFaq();
    }
}
