/*
 * Loads AdMob banners into layouts and drives one shared interstitial. The first showInterstitial
 * call only creates the interstitial and starts loading it. Later calls show it once it has
 * loaded, or request it again. The attached AdReloadListener reloads it after each close.
 */
package com.garrivel.photoeditor.helpers;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.garrivel.photoeditor.R;

public abstract class AdsHelper {

    static InterstitialAd interstitial;

    public static void showBanner(Context context, LinearLayout layout) {
        // When a second child is present it is hidden, so the banner in child 0 takes its place;
        // child 0 must be an AdView in either branch.
        if (layout != null && layout.getChildCount() > 1) {
            layout.getChildAt(1).setVisibility(View.GONE);
            loadBanner((AdView) layout.getChildAt(0));
        } else if (layout != null) {
            loadBanner((AdView) layout.getChildAt(0));
        }
    }

    private static void loadBanner(AdView adView) {
        adView.setVisibility(View.VISIBLE);
        adView.setAdListener(new AdFailureListener(adView));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public static void showInterstitial(Context context, final String from) {
        if (interstitial == null) {
            interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId(context.getResources().getString(R.string.admob_interstitialId));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdReloadListener());
        } else {
            // An ad that has not loaded yet is not shown on this call; a new request is made so a
            // later call can show it.
            if (interstitial.isLoaded())
                interstitial.show();
            else {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        }
    }

}
