// Stand-in for an internal part of the IAB Open Measurement SDK: its geometry helper, under the name
// sdkinit calls it. Activation gives it the screen density that view sizes are reported in.
package y5;

import android.content.Context;

public final class b_2 {
    private static float density = 1f;

    private b_2() {
    }

    public static void c(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
