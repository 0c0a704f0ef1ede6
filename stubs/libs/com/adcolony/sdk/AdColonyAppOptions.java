// Stand-in for AdColony: com.adcolony.sdk.AdColonyAppOptions.
package com.adcolony.sdk;

/**
 * Stored only; AdColony applies these settings to its SDK.
 */
public class AdColonyAppOptions {
    private String gdprConsentString;
    private boolean gdprRequired;
    private boolean keepScreenOn;

    public AdColonyAppOptions setGDPRConsentString(String consentString) {
        this.gdprConsentString = consentString;
        return this;
    }

    public AdColonyAppOptions setGDPRRequired(boolean required) {
        this.gdprRequired = required;
        return this;
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        return this;
    }
}
