package com.google.android.gms.internal;

import android.os.RemoteException;

/**
 * Stand-in for the config service interface that ll implements.
 */
interface kl {
    void a(il configRequest, el configResponse) throws RemoteException;
}
