/*
 * A Callable that, when called, passes its stored Context to a() on the object returned by dH.f()
 * and then returns null.
 */
package com.google.android.gms.internal;

import android.content.Context;

import java.util.concurrent.Callable;

final class II implements Callable {
     private Context a;

    II(Context context) {
        this.a = context;
    }

    @Override
    public final Object call() throws Exception {
        dH.f().a(this.a);
        return null;
    }
}
