/*
 * Passes the binder and the config service interface name to LB. a() writes the request and then
 * the response object into a parcel obtained from d(), and hands that parcel to b with code 8.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ll extends LB implements kl {
    ll(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.config.internal.IConfigService");
    }

    @Override
    public final void a(il configRequest, el configResponse) throws RemoteException {
        Parcel parcel = d();
        NB.a(parcel, configRequest);
        NB.a(parcel, configResponse);
        b(8, parcel);
    }
}
