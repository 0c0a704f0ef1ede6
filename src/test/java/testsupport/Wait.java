package testsupport;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waiting under Robolectric for work done on other threads (OkHttp calls) whose results reach the main looper. */
public final class Wait {

    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        until(condition, 10_000);
    }

    /** Runs the main looper's due tasks until the condition holds; fails after timeoutMs. */
    public static void until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within " + timeoutMs + " ms");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
