package com.garrivel.photoeditor.helpers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Whenever the shown interstitial is closed, a new request is loaded into the shared AdsHelper.interstitial.
 */
final class AdReloadListener extends AdListener {

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdsHelper.interstitial.loadAd(new AdRequest.Builder().build());
    }

}
