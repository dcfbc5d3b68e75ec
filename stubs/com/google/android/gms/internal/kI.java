package com.google.android.gms.internal;

import android.os.RemoteException;

/**
 * Stand-in for the rewarded video controller that lI notifies.
 */
final class kI {
    Listener a;

    interface Listener {
        void e(int errorCode) throws RemoteException;
    }
}
