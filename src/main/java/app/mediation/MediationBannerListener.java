/*
 * Receives banner events from a MediationBannerAdapter: load success or failure, open, close,
 * click, and named app events with an info string. Each callback names the adapter that raised it.
 */
package app.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import com.google.android.gms.ads.AdError;

@Deprecated
public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter adapter);


    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error);


    void onAdOpened(MediationBannerAdapter adapter);


    void onAdClosed(MediationBannerAdapter adapter);


    void onAppEvent(MediationBannerAdapter adapter, String name, String info);


    void onAdClicked(MediationBannerAdapter adapter);
}
