// Stand-in for Google Mobile Ads: com.google.android.gms.ads.formats.UnifiedNativeAd.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
