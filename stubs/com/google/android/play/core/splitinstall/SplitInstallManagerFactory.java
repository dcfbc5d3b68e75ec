package com.google.android.play.core.splitinstall;

import android.content.Context;

/**
 * Stand-in for the split install manager factory.
 */
public class SplitInstallManagerFactory {
    public static SplitInstallManager create(Context context) {
        return new SplitInstallManager(context);
    }
}
