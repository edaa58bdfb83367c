/*
 * Debounced click listener that the view binder attaches to the FAQ button; each accepted click
 * calls onClickFaq, which either opens the FAQ or shows an interstitial first.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqButtonBinderListener extends DebouncingOnClickListener {
    final PanelMainConfigActivity$$ViewBinder binder;
    final PanelMainConfigActivity activity;

    FaqButtonBinderListener(PanelMainConfigActivity$$ViewBinder binder, PanelMainConfigActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClickFaq();
    }
}
