// Stand-in for an internal part of Firebase Analytics: the measurement client, under the name
// app/analytics calls it. One per process.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class w2_2 {
    private static w2_2 instance;

    private final AppMeasurementSdk sdk;

    private w2_2(Bundle options) {
        sdk = new AppMeasurementSdk(options == null || options.getBoolean("dataCollectionDefaultEnabled", true));
    }

    public static synchronized w2_2 v(Context context, String origin, String appId, String tag, Bundle options) {
        if (instance == null) {
            instance = new w2_2(options);
        }
        return instance;
    }

    public AppMeasurementSdk s() {
        return sdk;
    }
}
