package com.garrivel.photoeditor.helpers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Whenever this callback runs, a new request is loaded into the shared AdsHelper.interstitial.
 */
final class AdReloadListener extends AdListener {

    @Override
    public void a() {
        super.a();
        AdsHelper.interstitial.loadAd(new AdRequest.Builder().a());
    }

}
