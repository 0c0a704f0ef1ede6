/*
 * Receives native-ad events from a MediationNativeAdapter. A successful load can be reported three
 * ways: as a UnifiedNativeAd, as a UnifiedNativeAd with a template id, or as a
 * UnifiedNativeAdMapper holding mapped assets. The remaining callbacks report failure, open,
 * close, leaving the app and clicks.
 */
package app.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

@Deprecated
public interface MediationNativeListener {
    void onUnifiedAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAd unifiedNativeAd);

    void onUnifiedAdLoadedForTemplate(MediationNativeAdapter adapter, UnifiedNativeAd unifiedNativeAd, String templateId);

    void onUnifiedAdMapped(MediationNativeAdapter mediationNativeAdapter, UnifiedNativeAdMapper unifiedNativeAdMapper);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError error);

    void onAdOpened(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdLeftApplication(MediationNativeAdapter adapter);

    void onAdClicked(MediationNativeAdapter adapter);
}
