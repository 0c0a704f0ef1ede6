/*
 * Runs InterstitialAd.load under Robolectric. It checks that a valid request hands an ad to the
 * callback before load returns, that a null unit id throws a NullPointerException with a set
 * message, and that a call from a background thread throws an IllegalStateException with the
 * "#008" message.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final AdRequest request = new AdRequest.Builder().build();

  @Test public void loadHandsTheLoadedAdToTheCallback() {
    // A one-element array lets the anonymous callback store the ad where the test can read it.
    InterstitialAd[] loaded = new InterstitialAd[1];
    InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", request, new LoadCallback() {
      @Override public void onAdLoaded(InterstitialAd interstitialAd) {
        loaded[0] = interstitialAd;
      }
    });
    // Asserted right after load returns, so the callback must already have run by then.
    assertNotNull(loaded[0]);
  }

  @Test public void loadRefusesMissingArgumentsAndCallsOffTheMainThread() throws InterruptedException {
    LoadCallback callback = new LoadCallback() { };
    assertEquals("AdUnitId cannot be null.",
        assertThrows(NullPointerException.class, () -> InterstitialAd.load(context, null, request, callback)).getMessage());
    RuntimeException[] thrown = new RuntimeException[1];
    // The exception is caught inside the thread and stored, because an exception thrown there
    // would not reach the test.
    Thread background = new Thread(() -> {
      try {
        InterstitialAd.load(context, "unit", request, callback);
      } catch (IllegalStateException e) {
        thrown[0] = e;
      }
    });
    background.start();
    // join waits for the thread to end, so thrown[0] is set before it is read.
    background.join();
    assertEquals("#008 Must be called on the main UI thread.", thrown[0].getMessage());
  }
}
