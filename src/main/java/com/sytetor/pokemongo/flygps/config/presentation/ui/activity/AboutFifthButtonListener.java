package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;

/**
 * Calls closeActivity on the AboutActivity it was built with.
 */
class AboutFifthButtonListener implements View.OnClickListener {
    private final AboutActivity activity;

    AboutFifthButtonListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.closeActivity();

    }

}
