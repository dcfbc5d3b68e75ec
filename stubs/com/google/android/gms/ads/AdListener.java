package com.google.android.gms.ads;

/**
 * Stand-in for the ad listener.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    /**
     * Called when a shown ad is closed.
     */
    public void onAdClosed() {
    }
}
