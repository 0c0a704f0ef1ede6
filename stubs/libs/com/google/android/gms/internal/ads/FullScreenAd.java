// Stand-in for an internal part of Google Mobile Ads: what the loaded full-screen ads (rewarded,
// interstitial) share. No network: every valid request fills, and showing completes at once.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    /** The error a load reports for an ad unit id it cannot serve (an empty one); null otherwise. */
    public static LoadAdError checkAdUnitId(String adUnitId) {
        return adUnitId.isEmpty()
                ? new LoadAdError(1, "Invalid ad unit ID.", "com.google.android.gms.ads")
                : null;
    }

    public void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports shown, runs the reward step (may be null), then reports dismissed; an ad shows once. */
    public void show(Runnable reward) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (reward != null) {
            reward.run();
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
