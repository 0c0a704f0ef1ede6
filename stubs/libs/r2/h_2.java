// Stand-in for an internal part of Google Mobile Ads: the flag store of its client package, under the
// name app/ads2 calls it.
package r2;

import com.google.android.gms.internal.ads.ar;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2();

    public static h_2 c() {
        return INSTANCE;
    }

    /** The flag's value: its default, as no server sets flags here. */
    public Object b(ar flag) {
        return flag.a;
    }
}
