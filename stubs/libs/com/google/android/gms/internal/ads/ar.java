// Stand-in for an internal part of Google Mobile Ads: its flag registry, under the name app/ads2
// calls it. Flags come from the ad server in the real SDK; offline each keeps its default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ar {
    /** Load interstitials on a background thread: off. */
    public static final ar ma = new ar(Boolean.FALSE);

    /** The flag's value while no server has set it. */
    public final Object a;

    private ar(Object defaultValue) {
        this.a = defaultValue;
    }

    /** Prepares the flags for this app: with no server to ask, there is nothing to read. */
    public static void a(Context context) {
    }
}
