package com.google.android.gms.internal;

import android.util.Log;

/**
 * Stand-in for the play services logger.
 */
final class je {
    static void c(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
