/*
 * Contract for a loaded consent form that can be shown over an activity and that reports its
 * dismissal to a listener, passing a FormError.
 */
package consent;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormLoader {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(@RecentlyNonNull Activity activity, @RecentlyNonNull ConsentFormLoader.OnConsentFormDismissedListener onConsentFormDismissedListener);
}
