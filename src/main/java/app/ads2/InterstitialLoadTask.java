/*
 * Runnable that carries the four load arguments so the interstitial load can run on an executor;
 * run() makes the same i00 load call as the inline path, and an IllegalStateException goes to q70
 * labelled "InterstitialAd.load" instead of propagating.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.i00;
import com.google.android.gms.internal.ads.q70;

public final class InterstitialLoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final AdRequest request;
  public final LoadCallback callback;

  public InterstitialLoadTask(
      Context context, String adUnitId, AdRequest request, LoadCallback callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void run() {
    try {
      new i00(context, adUnitId).f(request.a(), callback);
    } catch (IllegalStateException e) {
      q70.c(context).a(e, "InterstitialAd.load");
    }
  }
}
