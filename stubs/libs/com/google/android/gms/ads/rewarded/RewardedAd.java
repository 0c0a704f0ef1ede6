// Stand-in for Google Mobile Ads: com.google.android.gms.ads.rewarded.RewardedAd. No network: a
// request for a non-empty ad unit loads at once; show() reports shown, then the reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.FullScreenAd;

public class RewardedAd {
    private final FullScreenAd ad = new FullScreenAd();

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        LoadAdError error = FullScreenAd.checkAdUnitId(adUnitId);
        if (error != null) {
            loadCallback.onAdFailedToLoad(error);
        } else {
            loadCallback.onAdLoaded(new RewardedAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        ad.setCallback(callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        ad.show(() -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
