// Stand-in for Google Mobile Ads: com.google.android.gms.ads.formats.NativeAd (its Image type).
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
    public abstract static class Image {
    }
}
