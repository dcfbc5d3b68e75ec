/*
 * Prepares the process for the app. In attachBaseContext, which runs before onCreate, it installs
 * SplitCompat and MultiDex so that split and secondary dex code can load. In onCreate it replaces
 * the StrictMode VM policy with one that enables no checks, and it initializes the mobile ads SDK
 * with the app id string resource.
 */
package com.garrivel.photoeditor;

import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitcompat.SplitCompatApplication;

public class MyApplication extends SplitCompatApplication {
  
    public void onCreate()
    {
        super.onCreate();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        MobileAds.initialize(this, getString(R.string.admob_appId));

    }


    @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            SplitCompat.install(this);
        MultiDex.install(this);
        }
}
