package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;

/**
 * Calls openTwitter on the AboutActivity it was built with.
 */
class AboutTwitterButtonListener implements View.OnClickListener {
    private final AboutActivity activity;

    AboutTwitterButtonListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openTwitter();
    }
}
