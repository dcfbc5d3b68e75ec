package com.google.android.gms.internal;

import android.content.Context;

/**
 * Stand-in for a play services internal that II calls; it keeps the context it is given.
 */
final class dH {
    private static final dH instance = new dH();
    private Context context;

    static dH f() {
        return instance;
    }

    void a(Context context) {
        this.context = context;
    }
}
