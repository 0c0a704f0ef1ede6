/*
 * Receives interstitial events from a MediationInterstitialAdapter: load, open and close. Failure
 * comes in two forms, the deprecated integer error code and the AdError form, and each callback
 * names the adapter.
 */
package app.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import com.google.android.gms.ads.AdError;

@Deprecated
public interface MediationInterstitialListener {
    void onAdLoaded(MediationInterstitialAdapter adapter);


    @Deprecated
    void onLegacyAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);


    void onAdFailedToLoad(MediationInterstitialAdapter adapter, AdError error);


    void onAdOpened(MediationInterstitialAdapter adapter);


    void onAdClosed(MediationInterstitialAdapter adapter);
}
