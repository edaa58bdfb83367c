package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;

/**
 * Calls closeActivity on the AboutActivity it was built with.
 */
class AboutCloseButtonListener implements View.OnClickListener {
    private final AboutActivity activity;

    AboutCloseButtonListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.closeActivity();

    }

}
