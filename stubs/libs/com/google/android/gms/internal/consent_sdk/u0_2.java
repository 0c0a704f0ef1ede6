// Stand-in for an internal part of Google User Messaging Platform: its per-app component holder,
// under the name consent/ calls it. No network: there is no consent form to fetch, so the form that
// loads has nothing to ask and is dismissed as soon as it is shown (once; a second show is an error).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;

import consent.ConsentFormLoader;
import consent.FormError;
import consent.UserMessagingPlatform;

public final class u0_2 {
    private static u0_2 instance;

    private final ConsentInformation consentInformation = new ConsentInformation() {
    };
    private final FormLoader formLoader = new FormLoader();

    private u0_2() {
    }

    public static synchronized u0_2 a(Context context) {
        if (instance == null) {
            instance = new u0_2();
        }
        return instance;
    }

    public ConsentInformation b() {
        return consentInformation;
    }

    public FormLoader c() {
        return formLoader;
    }

    public static final class FormLoader {
        public void b(UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener,
                      UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener) {
            successListener.onConsentFormLoadSuccess(new ConsentFormLoader() {
                private boolean shown;

                @Override
                public void show(Activity activity, OnConsentFormDismissedListener listener) {
                    if (shown) {
                        listener.onConsentFormDismissed(new FormError(3, "ConsentForm#show can only be invoked once."));
                        return;
                    }
                    shown = true;
                    listener.onConsentFormDismissed(null);
                }
            });
        }
    }
}
