package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.i00;
import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.ud0;

import r2.h_2;

/**
 * Base class for an interstitial ad.
 */
public abstract class InterstitialAd {

  /**
   * Load an interstitial ad.
   *
   * @param context The context associated with this ad.
   * @param adUnitId The ad unit ID for the ad.
   * @param adRequest The ad request for the ad.
   * @param loadCallback The callback passed on to the loader.
   */
  public static void load(
      final Context context,
      final String adUnitId,
      final AdRequest adRequest,
      final LoadCallback loadCallback) {
    // All four arguments are null-checked before any work. The call must also come from the main
    // UI thread.
    Preconditions.checkNotNull(context, "Context cannot be null.");
    Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
    Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
    Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
    ar.a(context);
    // When both flags are on, loading runs on the background executor
    if ((Boolean) ss.i.e()) {
      if ((Boolean) h_2.c().b(ar.ma)) {
        // Background path: the load runs on the executor and this method returns at once. The task
        // itself handles load errors.
        ud0.b.execute(new InterstitialLoadTask(context, adUnitId, adRequest, loadCallback));
        return;
      }
    }
    // Default path: the load runs synchronously on the calling main thread.
    new i00(context, adUnitId).f(adRequest.a(), loadCallback);
  }

  public abstract ResponseInfo getResponseInfo();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(final Activity activity);

  public abstract void setImmersiveMode(boolean immersiveModeEnabled);

  public abstract void setOnPaidEventListener(OnPaidEventListener onPaidEventListener);
}
