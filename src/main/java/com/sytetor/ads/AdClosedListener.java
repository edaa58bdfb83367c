package com.sytetor.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the manager to reach both its interstitial and its listener.
 */
class AdClosedListener extends AdListener {
    final AdManager adManager;

    AdClosedListener(AdManager adManager) {
        this.adManager = adManager;
    }
    @Override
    public void onAdClosed() {
        // Reload the next interstitial, then notify the listener.
        adManager.requestAd();
        // The manager's listener must be set, or this throws.
        adManager.listener.onClosed();
    }
}
