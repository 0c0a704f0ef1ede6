// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdLoader (native ads). No network: the
// ad that loads is a house ad of the app itself (its label as the headline).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.listener = builder.listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (listener == null || adUnitId.isEmpty()) {
            return;
        }
        String headline = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        // The listener runs synchronously, before loadAd returns, whereas the SDK calls it later,
        // after the ad is fetched.
        listener.onNativeAdLoaded(new NativeAd() {
            @Override
            public String getHeadline() {
                return headline;
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
