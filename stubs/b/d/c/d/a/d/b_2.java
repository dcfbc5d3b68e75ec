package b.d.c.d.a.d;

import android.content.Context;

/**
 * Stand-in for the split install helper: module content ships in this app, so the app info
 * needs no update.
 */
public class b_2 {
    public static void a(Context context) {
    }
}
