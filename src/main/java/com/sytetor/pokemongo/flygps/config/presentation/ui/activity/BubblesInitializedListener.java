package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import com.crashlytics.android.Crashlytics;
import com.sytetor.toast.ToastUtils;

class BubblesInitializedListener implements com.txusballesteros.bubbles.OnInitializedCallback {
    private final PanelMainConfigActivity activity;

    BubblesInitializedListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitialized() {
        try {
            // Set before showBubble so the next toggleBubble removes the bubble instead of adding
            // another. A failure is logged and the user is asked to restart.
            this.activity.bubbleShown = true;
            this.activity.showBubble();
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
            ToastUtils.showToast(activity, "An error, please reset the app and try again");
        }
    }
}
