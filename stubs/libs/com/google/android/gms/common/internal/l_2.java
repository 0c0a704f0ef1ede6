// Stand-in for an internal part of Google Play services: its argument and thread checks
// (Preconditions), under the name app/ads2 and app/analytics call it.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class l_2 {
    private l_2() {
    }

    public static <T> T j(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T k(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void e(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
