package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;

/**
 * Calls shareApp on the AboutActivity it was built with.
 */
class AboutShareButtonListener implements View.OnClickListener {
    private final AboutActivity activity;

    AboutShareButtonListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareApp();

    }

}
