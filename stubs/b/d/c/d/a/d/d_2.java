package b.d.c.d.a.d;

import android.content.Context;

/**
 * Stand-in for the split install manager factory.
 */
public class d_2 {
    public static c_2 a(Context context) {
        return new c_2(context);
    }
}
