/*
 * Static entry points for consent. One returns the consent information for a context, and the
 * other starts loading a consent form and reports the result to either a success or a failure
 * listener. Both delegate to the object that u0_2.a returns for the given context.
 */
package consent;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.consent_sdk.u0_2;
import com.google.android.ump.ConsentInformation;

public final class UserMessagingPlatform {

    @RecentlyNonNull
    public static ConsentInformation getConsentInformation(@RecentlyNonNull Context context) {
        return u0_2.a(context).b();
    }

    public static void loadConsentForm(@RecentlyNonNull Context context,
                                       @RecentlyNonNull OnConsentFormLoadSuccessListener successListener,
                                       @RecentlyNonNull OnConsentFormLoadFailureListener failureListener) {
        u0_2.a(context).c().b(successListener, failureListener);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(@RecentlyNonNull FormError error);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(@RecentlyNonNull ConsentFormLoader consentForm);
    }
}
