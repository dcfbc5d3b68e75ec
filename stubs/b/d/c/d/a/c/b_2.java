package b.d.c.d.a.c;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the SplitCompat application base class.
 */
public class b_2 extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a_2.b(this);
    }
}
