package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;

/**
 * Calls openWebsite on the AboutActivity it was built with.
 */
class AboutWebsiteButtonListener implements View.OnClickListener {
    private final AboutActivity activity;

    AboutWebsiteButtonListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openWebsite();
    }
}
