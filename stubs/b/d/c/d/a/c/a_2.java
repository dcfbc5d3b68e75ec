package b.d.c.d.a.c;

import android.content.Context;

/**
 * Stand-in for SplitCompat: the modules' code and assets already ship in this app, so there is
 * nothing to load.
 */
public class a_2 {
    public static boolean b(Context context) {
        return true;
    }
}
