/*
 * Loads a rewarded ad from Unity Ads when adNetwork is "unity" and from AdMob otherwise. If that
 * load fails, it tries backupAdNetwork once. The loaded flag is raised by a successful load and
 * cleared when a new load starts or the ad closes. autoShow shows the ad as soon as it loads, and
 * autoReload loads again after it closes. Earning a reward raises rewardPending, which the caller
 * reads with isRewardPending and clears with setRewardPending. The ids and flags are read when
 * load runs, so the setters must come first.
 */
package plugin.loader;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import app.core2.AppConfig;

/**
 * The screens' rewarded ad: loads it from the chosen network (AdMob, or Unity; the backup network
 * when the first can't fill), shows it, and raises the reward-pending flag that the host reads in
 * onResume to pay the reward. With a title set, showing first asks the user in a dialog.
 */
public class AdLoader {

    private final Activity activity;
    /**
     * Taken from AppConfig when the loader is built; setAdNetwork replaces it, and any value other
     * than "unity" takes the AdMob path.
     */
    private String adNetwork = AppConfig.adNetwork, backupAdNetwork;
    private String appId, backupAppId, adUnitId, placementId, backupPlacementId;
    private String unityRewardId, unityInterstitialId, applovinRewardId, adColonyZoneId, facebookInterstitialId;
    private String unityReward, applovinReward, adColonyReward;
    private String title, message, buttonText, rewardText, iconUrl, adTag;
    private int accentColor, retryDelay, maxRetries;
    private boolean rewardEnabled = true, loadOnCreate, autoReload, autoShow, preloadEnabled, useUnityInterstitial,
            cancelable = true, debug;

    private boolean loaded, rewardPending;
    private RewardedAd rewardedAd;
    /**
     * The Unity placement that was requested, kept so showAd shows the same placement.
     */
    private String unityPlacement;

    public AdLoader(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        load(adNetwork, adUnitId, placementId);
    }

    private void load(String network, String unitId, String placement) {
        // Cleared before the request, so isLoaded is false and show does nothing until this load
        // succeeds.
        loaded = false;
        if ("unity".equals(network)) {
            // The first non-empty id wins. For example, with unityRewardId null,
            // useUnityInterstitial true and an interstitial id set, the interstitial id is used.
            // If every id is null or empty, the placement is "".
            unityPlacement = firstOf(unityRewardId, useUnityInterstitial ? unityInterstitialId : null, placement, unitId);
            UnityAds.load(unityPlacement, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    onLoaded();
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    // Passes the network this call used, so onFailed can tell a primary failure
                    // from a backup failure.
                    onFailed(network);
                }
            });
        } else {
            RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    // The dismiss callback is attached before onLoaded, so an autoShow that fires
                    // at once already has it.
                    rewardedAd = ad;
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            onClosed();
                        }
                    });
                    onLoaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    onFailed(network);
                }
            });
        }
    }

    private void onLoaded() {
        loaded = true;
        // With a title set, autoShow opens the confirmation dialog rather than the ad itself.
        if (autoShow) show();
    }

    // The backup network is tried once, with the backup ids.
    private void onFailed(String network) {
        // A fallback happens only when the network that failed is the primary. With adNetwork
        // "admob" and backup "unity": an AdMob failure loads Unity, and a Unity failure then
        // stops, because "unity" is not adNetwork.
        if (backupAdNetwork != null && !backupAdNetwork.equals(network) && network.equals(adNetwork)) {
            // The AdMob unit id for the backup is backupAppId if it is non-empty, else adUnitId.
            // On the Unity path the same value is only the last choice in firstOf.
            load(backupAdNetwork, firstOf(backupAppId, adUnitId), backupPlacementId);
        }
    }

    private void onClosed() {
        // Cleared on close, so a second show does nothing until a new load succeeds.
        loaded = false;
        if (autoReload) load();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Does nothing before a load succeeds.
        if (!loaded) return;
        if (title != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(rewardText == null ? message : message + "\n" + rewardText)
                    .setCancelable(cancelable)
                    .setPositiveButton(buttonText, (dialog, which) -> showAd())
                    .show();
        } else {
            showAd();
        }
    }

    private void showAd() {
        // An AdMob ad is shown if one is held; otherwise the stored Unity placement is shown.
        if (rewardedAd != null) {
            // The reward callback copies rewardEnabled, so with rewards disabled the flag stays
            // false.
            rewardedAd.show(activity, item -> rewardPending = rewardEnabled);
            // The reference is dropped once shown. loaded itself is cleared later, when the
            // dismiss callback calls onClosed.
            rewardedAd = null;
            return;
        }
        UnityAds.show(activity, unityPlacement, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Only a COMPLETED show pays, so a skipped ad leaves rewardPending false.
                rewardPending = rewardEnabled && state == UnityAds.UnityAdsShowCompletionState.COMPLETED;
                // Unity's completion takes the place of AdMob's dismiss callback, clearing loaded
                // and reloading when autoReload is set.
                onClosed();
            }
        });
    }

    public boolean isRewardPending() {
        return rewardPending;
    }

    public void setRewardPending(boolean rewardPending) {
        this.rewardPending = rewardPending;
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" when none is.
     */
    private static String firstOf(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) return value;
        }
        return "";
    }

    public void setAdNetwork(String adNetwork) { this.adNetwork = adNetwork; }
    public void setBackupAdNetwork(String backupAdNetwork) { this.backupAdNetwork = backupAdNetwork; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setBackupAppId(String backupAppId) { this.backupAppId = backupAppId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public void setBackupPlacementId(String backupPlacementId) { this.backupPlacementId = backupPlacementId; }
    public void setUnityRewardId(String unityRewardId) { this.unityRewardId = unityRewardId; }
    public void setUnityInterstitialId(String unityInterstitialId) { this.unityInterstitialId = unityInterstitialId; }
    public void setApplovinRewardId(String applovinRewardId) { this.applovinRewardId = applovinRewardId; }
    public void setAdColonyZoneId(String adColonyZoneId) { this.adColonyZoneId = adColonyZoneId; }
    public void setFacebookInterstitialId(String facebookInterstitialId) { this.facebookInterstitialId = facebookInterstitialId; }
    public void setUnityReward(String unityReward) { this.unityReward = unityReward; }
    public void setApplovinReward(String applovinReward) { this.applovinReward = applovinReward; }
    public void setAdColonyReward(String adColonyReward) { this.adColonyReward = adColonyReward; }
    public void setTitle(String title) { this.title = title; }
    public void setMessage(String message) { this.message = message; }
    public void setButtonText(String buttonText) { this.buttonText = buttonText; }
    public void setRewardText(String rewardText) { this.rewardText = rewardText; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public void setAccentColor(int accentColor) { this.accentColor = accentColor; }
    public void setAdTag(String adTag) { this.adTag = adTag; }
    public void setRetryDelay(int retryDelay) { this.retryDelay = retryDelay; }
    public void setMaxRetries(int maxRetries) { this.maxRetries = maxRetries; }
    public void setRewardEnabled(boolean rewardEnabled) { this.rewardEnabled = rewardEnabled; }
    public void setLoadOnCreate(boolean loadOnCreate) { this.loadOnCreate = loadOnCreate; }
    public void setAutoReload(boolean autoReload) { this.autoReload = autoReload; }
    public void setAutoShow(boolean autoShow) { this.autoShow = autoShow; }
    public void setPreloadEnabled(boolean preloadEnabled) { this.preloadEnabled = preloadEnabled; }
    public void setUseUnityInterstitial(boolean useUnityInterstitial) { this.useUnityInterstitial = useUnityInterstitial; }
    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }
    public void setDebug(boolean debug) { this.debug = debug; }
}
