/*
 * Logs banner load failures, tagged with the hosting activity's class and the error code, after
 * the default AdListener handling runs.
 */
package com.garrivel.photoeditor.helpers;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class AdFailureListener extends AdListener {

    final AdView adView;

    AdFailureListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // The AdView's context must be an Activity, or this cast throws.
        Log.i("AdsHelper", "Activity:" + ((Activity) adView.getContext()).getClass() + " onAdFailedToLoad code:" + i);
    }

}
