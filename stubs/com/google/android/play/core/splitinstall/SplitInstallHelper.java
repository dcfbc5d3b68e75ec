package com.google.android.play.core.splitinstall;

import android.content.Context;

/**
 * Stand-in for the split install helper: module content ships in this app, so the app info
 * needs no update.
 */
public class SplitInstallHelper {
    /**
     * Empty here; the Play Core method refreshes the app info so that native libraries in
     * installed splits can be loaded.
     */
    public static void updateAppInfo(Context context) {
    }
}
