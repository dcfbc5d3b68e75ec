package com.google.android.gms.internal;

import android.os.Parcelable;

/**
 * Stand-in for the config request that ll sends.
 */
interface il extends Parcelable {
}
