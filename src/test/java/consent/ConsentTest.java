package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.internal.consent_sdk.h1_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    assertSame(listed, new ConsentForm.Builder().setRequestParameters(listed).build().getRequestParameters());
  }

  @Test public void loadedFormIsShownOnce() {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    List<FormError> dismissed = new ArrayList<>();
    UserMessagingPlatform.loadConsentForm(context, form -> {
      form.show(activity, dismissed::add);
      form.show(activity, dismissed::add);
    }, error -> fail(error.getMessage()));
    assertEquals(2, dismissed.size());
    assertNull(dismissed.get(0));
    assertEquals("ConsentForm#show can only be invoked once.", dismissed.get(1).getMessage());
  }
}
