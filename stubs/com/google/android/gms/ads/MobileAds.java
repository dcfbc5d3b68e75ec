package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's initialisation; no ad server is contacted.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
