/*
 * Fixed settings for a consent request: whether debug behaviour is on and which debug geography to
 * use. The Builder collects test device ids, a force-debug flag and a geography. build() settles
 * the debug flag once from those inputs.
 */
package consent;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.consent_sdk.h1_2;

import java.util.ArrayList;
import java.util.List;

public class ConsentRequestParameters {
    private final boolean debugEnabled;
    private final int debugGeography;

    ConsentRequestParameters(boolean debugEnabled, Builder builder, RequestParametersToken unused) {
        this.debugEnabled = debugEnabled;
        this.debugGeography = Builder.getDebugGeography(builder);
    }

    public static class Builder {
        /**
         * Keeps the application context instead of the one passed in, so the builder does not hold
         * on to an activity.
         */
        private final Context context;
        private boolean forceDebug;
        private final List testDeviceIds = new ArrayList();
        /**
         * Stays 0 when setDebugGeography is never called.
         */
        private int debugGeography = 0;

        public Builder(@RecentlyNonNull Context context) {
            this.context = context.getApplicationContext();
        }

        static int getDebugGeography(Builder builder) {
            return builder.debugGeography;
        }

        @RecentlyNonNull
        public Builder addTestDeviceId(@RecentlyNonNull String testDeviceId) {
            this.testDeviceIds.add(testDeviceId);
            return this;
        }

        @RecentlyNonNull
        public ConsentRequestParameters build() {
            // The debug flag is worked out here and not kept in the builder: it is true if
            // h1_2.b() returns true, if the test id list contains the value h1_2.a returns for
            // this context, or if forceDebug is set. Ids added after build() do not change an
            // object already built.
            return new ConsentRequestParameters((h1_2.b() || testDeviceIds
                    .contains(h1_2.a(context)) || this.forceDebug), this, null);
        }

        @RecentlyNonNull
        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        @RecentlyNonNull
        public Builder setForceDebug(boolean forceDebug) {
            this.forceDebug = forceDebug;
            return this;
        }
    }

    public int getDebugGeography() {
        return this.debugGeography;
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }
}
