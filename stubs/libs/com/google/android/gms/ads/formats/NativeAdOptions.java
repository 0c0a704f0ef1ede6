// Stand-in for Google Mobile Ads: com.google.android.gms.ads.formats.NativeAdOptions (its AdChoices
// placement type, here an enum of the four corners).
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    public enum AdChoicesPlacement {
        TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
    }
}
