// Stand-in for a part of Firebase Analytics: the measurement SDK API (AppMeasurementSdk), called by
// app/analytics. Nothing is uploaded: what is measured goes to the log (tag FA).
package com.google.android.gms.measurement.api;

import android.os.Bundle;
import android.util.Log;

public class AppMeasurementSdk {
    private volatile boolean enabled;

    public AppMeasurementSdk(boolean enabled) {
        this.enabled = enabled;
    }

    /** Turns measurement (data collection) on or off. */
    public void setMeasurementEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logEvent(String origin, String name, Bundle params) {
        if (enabled) {
            Log.i("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
        }
    }

    public void setUserProperty(String origin, String name, Object value) {
        if (enabled) {
            Log.i("FA", "Setting user property: origin=" + origin + ", " + name + "=" + value);
        }
    }
}
