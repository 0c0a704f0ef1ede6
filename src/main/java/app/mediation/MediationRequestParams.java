/*
 * Pairs an ad format with its server parameter Bundle. Both are fixed at construction, and the
 * Bundle reference is stored as passed.
 */
package app.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;

public class MediationRequestParams {

    private final AdFormat adFormat;

    private final Bundle serverParameters;

    public MediationRequestParams(AdFormat adFormat, Bundle serverParameters) {
        this.adFormat = adFormat;
        this.serverParameters = serverParameters;
    }

}
