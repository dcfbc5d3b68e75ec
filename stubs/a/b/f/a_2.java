package a.b.f;

import android.content.Context;

/**
 * Stand-in for MultiDex: this runtime loads every class of the app, so install does nothing.
 */
public class a_2 {
    public static void a(Context context) {
    }
}
