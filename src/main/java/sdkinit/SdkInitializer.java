/*
 * Keeps a per-instance flag that gates a one-time sequence of setup calls taking a Context, so a
 * separate instance would run the sequence again.
 */
package sdkinit;

import android.content.Context;

public class SdkInitializer {

    private boolean initialized;

    // Sets up the SDK components once; later calls do nothing
    void initialize(Context context) {
        checkContext(context);
        if (!isInitialized()) {
            // The flag is set before the setup calls, so if one of them throws, a later call does
            // not run the sequence again.
            setInitialized(true);
            w5.f_2.a().b(context);
            w5.b_2.a().b(context);
            y5.b_2.c(context);
            w5.d_2.a().b(context);
        }
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return this.initialized;
    }

    private void checkContext(Context context) {
        y5.e_2.c(context, "Application Context cannot be null");
    }
}
