// Stand-in for an internal part of Google Mobile Ads: its exception reporter, under the name app/ads2
// calls it. Nothing is sent anywhere: the exception goes to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class q70 {
    private static final q70 INSTANCE = new q70();

    public static q70 c(Context context) {
        return INSTANCE;
    }

    public void a(Throwable throwable, String where) {
        Log.e("Ads", "Exception in " + where, throwable);
    }
}
