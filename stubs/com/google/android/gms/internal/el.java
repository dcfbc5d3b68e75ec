package com.google.android.gms.internal;

import android.os.IInterface;

/**
 * Stand-in for the config response callback that ll sends.
 */
interface el extends IInterface {
}
