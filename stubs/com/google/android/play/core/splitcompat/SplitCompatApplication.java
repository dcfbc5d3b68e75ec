package com.google.android.play.core.splitcompat;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the SplitCompat application base class.
 */
public class SplitCompatApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.install(this);
    }
}
