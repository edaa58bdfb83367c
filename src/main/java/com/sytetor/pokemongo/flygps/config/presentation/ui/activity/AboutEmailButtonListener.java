package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;

/**
 * Calls sendEmail on the AboutActivity it was built with.
 */
class AboutEmailButtonListener implements View.OnClickListener {
    private final AboutActivity activity;

    AboutEmailButtonListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.sendEmail();
    }

}
