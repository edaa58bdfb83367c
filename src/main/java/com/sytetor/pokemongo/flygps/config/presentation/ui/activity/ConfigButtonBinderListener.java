/*
 * Debounced click listener that the view binder attaches to the config button; each accepted click
 * calls onClickConfig, which either opens the configuration screen or shows an interstitial first.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfigButtonBinderListener extends DebouncingOnClickListener {
    final PanelMainConfigActivity$$ViewBinder binder;
    final PanelMainConfigActivity activity;

    ConfigButtonBinderListener(PanelMainConfigActivity$$ViewBinder binder, PanelMainConfigActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClickConfig();
    }
}
