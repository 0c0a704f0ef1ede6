/*
 * Checks under Robolectric that ConsentRequestParameters turns debug mode on when the id from
 * h1_2.a(context) is added as a test device, or when debug is forced, but not for an unrelated
 * fixed id, and that the builder's debug geography is kept.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.android.gms.internal.consent_sdk.h1_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test public void debugSettingsAreOnForListedTestDevicesOrWhenForced() {
    ConsentRequestParameters listed = new ConsentRequestParameters.Builder(context)
        .addTestDeviceId(h1_2.a(context)).setDebugGeography(1).build();
    assertTrue(listed.isDebugEnabled());
    assertEquals(1, listed.getDebugGeography());
    assertFalse(new ConsentRequestParameters.Builder(context).addTestDeviceId("0123456789ABCDEF").build().isDebugEnabled());
    assertTrue(new ConsentRequestParameters.Builder(context).setForceDebug(true).build().isDebugEnabled());
    // ConsentForm.Builder must hand back the very same parameters object, not a copy.
    assertSame(listed, new ConsentForm.Builder().setRequestParameters(listed).build().getRequestParameters());
  }
}
