package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import com.txusballesteros.bubbles.BubbleLayout;

/**
 * A removed bubble (dropped on the trash) is no longer shown, so the next Start shows it again.
 */
class BubbleRemoveListener implements BubbleLayout.OnBubbleRemoveListener {
    private final PanelMainConfigActivity activity;

    BubbleRemoveListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBubbleRemoved(BubbleLayout bubble) {
        activity.bubbleShown = false;
    }
}
