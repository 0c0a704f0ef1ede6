// Stand-in for an internal part of Google Mobile Ads: the interstitial loader, under the name app/ads2
// calls it. No network: a request for a non-empty ad unit loads at once; the ad it gives reports shown,
// then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import app.ads2.InterstitialAd;
import app.ads2.LoadCallback;

public final class i00 {
    private final String adUnitId;

    public i00(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void f(AdRequest request, LoadCallback callback) {
        LoadAdError error = FullScreenAd.checkAdUnitId(adUnitId);
        if (error != null) {
            callback.onAdFailedToLoad(error);
        } else {
            callback.onAdLoaded(new Loaded());
        }
    }

    private static final class Loaded extends InterstitialAd {
        private final FullScreenAd ad = new FullScreenAd();
        private final ResponseInfo responseInfo = new ResponseInfo();

        @Override
        public ResponseInfo getResponseInfo() {
            return responseInfo;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            ad.setCallback(callback);
        }

        @Override
        public void show(Activity activity) {
            ad.show(null);
        }

        @Override
        public void setImmersiveMode(boolean immersiveModeEnabled) {
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        }
    }
}
