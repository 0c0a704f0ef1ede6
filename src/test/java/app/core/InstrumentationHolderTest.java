package app.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstrumentationHolderTest {
  @Test public void installsAWrapperThatDelegatesToTheCurrentInstrumentation() {
    InstrumentationHolder holder = InstrumentationHolder.getInstance();
    Instrumentation original = holder.getInstrumentation();
    assertSame(InstrumentationRegistry.getInstrumentation(), original);
    holder.setInstrumentation(new InstrumentationWrapper(original));
    try {
      assertTrue(holder.getInstrumentation() instanceof InstrumentationWrapper);
      assertSame(original.getTargetContext(), holder.getInstrumentation().getTargetContext());
    } finally {
      holder.setInstrumentation(original);
    }
  }
}
