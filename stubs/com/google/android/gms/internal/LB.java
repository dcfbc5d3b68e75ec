package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the binder proxy base: d() starts a parcel with the interface token, b(code, p)
 * sends it.
 */
class LB {
    private final IBinder remote;
    private final String descriptor;

    LB(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    final Parcel d() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    final void b(int code, Parcel parcel) throws RemoteException {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
