/*
 * A Runnable that calls e(1) on the held kI's field a only when that field is set; a
 * RemoteException is logged through je.c with a failed-to-load message rather than rethrown.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

final class lI implements Runnable {
     private kI a;

    lI(kI rewardedVideoController) {
        this.a = rewardedVideoController;
    }

    @Override
    public final void run() {
        if (this.a.a != null) {
            try {
                this.a.a.e(1);
            } catch (RemoteException e) {
                je.c("Could not notify onRewardedVideoAdFailedToLoad event.", e);
            }
        }
    }
}
