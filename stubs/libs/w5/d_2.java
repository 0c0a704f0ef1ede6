// Stand-in for an internal part of the IAB Open Measurement SDK: one of the singletons its activation
// starts, under the name sdkinit calls it. It keeps the application context; nothing is measured offline.
package w5;

import android.content.Context;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private Context context;

    public static d_2 a() {
        return INSTANCE;
    }

    public void b(Context context) {
        this.context = context.getApplicationContext();
    }
}
