package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.android.gms.ads.VideoController;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnifiedNativeAdMapperTest {
  @Test public void mapperGivesBackTheAdItWasGiven() {
    UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper() {
      @Override public void trackView(View view, Map<String, View> clickable, Map<String, View> nonClickable) { }
    };
    VideoController videoController = new VideoController();
    Object network = new Object();
    mapper.setHeadline("Headline");
    mapper.setStarRating(4.5);
    mapper.setVideoController(videoController);
    mapper.setHasVideoContent(true);
    mapper.setMappedObject(network);
    mapper.getExtras().putString("key", "value");
    assertEquals("Headline", mapper.getHeadline());
    assertEquals(4.5, mapper.getStarRating(), 0);
    assertSame(videoController, mapper.getVideoController());
    assertTrue(mapper.hasVideoContent());
    assertSame(network, mapper.getMappedObject());
    assertEquals("value", mapper.getExtras().getString("key"));
  }
}
