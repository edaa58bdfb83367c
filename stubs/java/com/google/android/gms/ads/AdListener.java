package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's listener of interstitial events.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
