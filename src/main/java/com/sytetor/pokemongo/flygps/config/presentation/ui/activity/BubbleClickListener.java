/*
 * Click handler for the floating bubble created in showBubble; its body is empty, so tapping the
 * bubble itself does nothing.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import com.txusballesteros.bubbles.BubbleLayout;

class BubbleClickListener implements BubbleLayout.OnBubbleClickListener {
    private final PanelMainConfigActivity activity;

    BubbleClickListener(PanelMainConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBubbleClick(BubbleLayout layout) {
    }
}
