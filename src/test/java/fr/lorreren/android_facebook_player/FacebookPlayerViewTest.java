package fr.lorreren.android_facebook_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import facebook.params.PlayerHandle;
import facebook.params.VideoParams;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FacebookPlayerViewTest {
  @Test public void loadsTheVideoEmbedPageAndPlayReachesThePlayer() {
    FacebookPlayerView view = new FacebookPlayerView(RuntimeEnvironment.getApplication());
    PlayerHandle[] ready = new PlayerHandle[1];
    view.load(new VideoParams("https://www.facebook.com/watch/?v=123", "42"), handle -> {
      ready[0] = handle;
      return Unit.INSTANCE;
    });
    WebView webView = (WebView) view.getChildAt(0);
    ShadowWebView player = shadowOf(webView);
    assertEquals("https://www.facebook.com/plugins/video.php?href=https%3A%2F%2Fwww.facebook.com%2Fwatch%2F%3Fv%3D123"
        + "&appId=42&show_text=false", player.getLastLoadedUrl());
    assertNull(ready[0]);

    player.getWebViewClient().onPageFinished(webView, player.getLastLoadedUrl());
    ready[0].play();
    assertEquals("document.querySelector('video').play();", player.getLastEvaluatedJavascript());
  }
}
