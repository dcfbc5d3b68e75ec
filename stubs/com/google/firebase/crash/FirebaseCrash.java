package com.google.firebase.crash;

import android.util.Log;

/**
 * Stand-in for the crash reporter: reports go to the log.
 */
public class FirebaseCrash {
    public static void report(Throwable t) {
        Log.e("FirebaseCrash", "report", t);
    }
}
