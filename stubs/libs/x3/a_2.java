// Stand-in for an internal part of Firebase Analytics: the measurement SDK API (AppMeasurementSdk),
// under the name app/analytics calls it. Nothing is uploaded: what is measured goes to the log (tag FA).
package x3;

import android.os.Bundle;
import android.util.Log;

public class a_2 {
    private volatile boolean enabled;

    public a_2(boolean enabled) {
        this.enabled = enabled;
    }

    /** Turns measurement (data collection) on or off. */
    public void u(boolean enabled) {
        this.enabled = enabled;
    }

    public void n(String origin, String name, Bundle params) {
        if (enabled) {
            Log.i("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
        }
    }

    public void t(String origin, String name, Object value) {
        if (enabled) {
            Log.i("FA", "Setting user property: origin=" + origin + ", " + name + "=" + value);
        }
    }
}
