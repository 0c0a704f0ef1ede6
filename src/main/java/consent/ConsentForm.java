/*
 * Holds three values fixed at construction: whether a consent form is required, a privacy policy
 * URL and the request parameters. Instances come from the nested Builder, whose fields the
 * constructor copies through static accessors. Changing the builder afterwards does not affect a
 * form already built.
 */
package consent;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

public class ConsentForm {
    private final boolean formRequired;
    private final String privacyPolicyUrl;
    private final ConsentRequestParameters requestParameters;

    /**
     * Package-private, so only code in this package, such as Builder.build, can create instances.
     */
    ConsentForm(Builder builder, ConsentFormToken unused) {
        this.formRequired = Builder.isFormRequired(builder);
        this.privacyPolicyUrl = Builder.getPrivacyPolicyUrl(builder);
        this.requestParameters = Builder.getRequestParameters(builder);
    }

    /**
     * Of the three values, only the request parameters have a public setter; formRequired starts
     * false and privacyPolicyUrl starts null.
     */
    public static final class Builder {
        private boolean formRequired;
        private String privacyPolicyUrl;
        private ConsentRequestParameters requestParameters;

        static ConsentRequestParameters getRequestParameters(Builder builder) {
            return builder.requestParameters;
        }

        static String getPrivacyPolicyUrl(Builder builder) {
            return builder.privacyPolicyUrl;
        }

        static boolean isFormRequired(Builder builder) {
            return builder.formRequired;
        }

        @RecentlyNonNull
        public ConsentForm build() {
            // Each call makes a new form from the builder's current values.
            return new ConsentForm(this, null);
        }

        @RecentlyNonNull
        public Builder setRequestParameters(ConsentRequestParameters consentRequestParameters) {
            this.requestParameters = consentRequestParameters;
            return this;
        }
    }

    @RecentlyNullable
    public ConsentRequestParameters getRequestParameters() {
        return this.requestParameters;
    }

    public boolean isFormRequired() {
        return this.formRequired;
    }

    @RecentlyNullable
    public final String getPrivacyPolicyUrl() {
        return this.privacyPolicyUrl;
    }
}
