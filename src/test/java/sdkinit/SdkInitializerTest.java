/*
 * Checks that SdkInitializer starts uninitialized and reports initialized once given the
 * Robolectric application. It also checks that a null context is refused with an
 * IllegalArgumentException carrying the exact message shown.
 */
package sdkinit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {
  @Test public void activatesWithAnApplicationContextAndRefusesNull() {
    SdkInitializer sdk = new SdkInitializer();
    assertFalse(sdk.isInitialized());
    sdk.initialize(RuntimeEnvironment.getApplication());
    assertTrue(sdk.isInitialized());
    // A fresh instance keeps the earlier successful call from affecting the null check.
    assertEquals("Application Context cannot be null",
        assertThrows(IllegalArgumentException.class, () -> new SdkInitializer().initialize(null)).getMessage());
  }
}
