package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's initialisation; no ad server is contacted.
 */
public class h {
    public static void a(Context context, String applicationId) {
    }
}
