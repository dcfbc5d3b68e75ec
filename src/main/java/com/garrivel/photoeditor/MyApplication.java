package com.garrivel.photoeditor;

import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

public class MyApplication extends b.d.c.d.a.c.b_2 {
  
    public void onCreate()
    {
        super.onCreate();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        com.google.android.gms.ads.h.a(this, getString(R.string.admob_appId));

    }


    @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            b.d.c.d.a.c.a_2.b(this);
        MultiDex.install(this);
        }
}
