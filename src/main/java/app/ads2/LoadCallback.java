package app.ads2;

import com.google.android.gms.ads.LoadAdError;

/**
 * Callback of {@link InterstitialAd#load}: hears the loaded ad or why the load failed.
 */
public abstract class LoadCallback {

  public void onAdLoaded(InterstitialAd interstitialAd) {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }
}
