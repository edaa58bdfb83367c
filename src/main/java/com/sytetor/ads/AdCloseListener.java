/*
 * Callback run when an interstitial closes or when none is loaded to show.
 */
package com.sytetor.ads;

public interface AdCloseListener {
    public void onClosed();
}
