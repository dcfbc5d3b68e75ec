package com.google.android.play.core.splitcompat;

import android.content.Context;

/**
 * Stand-in for SplitCompat: the modules' code and assets already ship in this app, so there is
 * nothing to load.
 */
public class SplitCompat {
    public static boolean install(Context context) {
        // Always true here; the Play Core call returns false when loading the installed splits
        // fails.
        return true;
    }
}
