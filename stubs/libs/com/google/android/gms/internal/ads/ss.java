// Stand-in for an internal part of Google Mobile Ads: a client-side switch, under the name app/ads2
// calls it.
package com.google.android.gms.internal.ads;

public final class ss {
    /** Allows background loading of interstitials at all: off. */
    public static final ss i = new ss(Boolean.FALSE);

    private final Object value;

    private ss(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
