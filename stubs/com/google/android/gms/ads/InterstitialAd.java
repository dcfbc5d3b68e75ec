package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the full-screen ad: it never loads one, so there is never anything to show.
 */
public class InterstitialAd {
    private AdListener adListener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports the failure at once on the calling thread, unlike the SDK, whose listener is called
     * later.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Whether an ad is loaded: never.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows the loaded ad; there is none.
     */
    public void show() {
    }
}
