/*
 * Carries a request that adds an AdSize to the common request data. Every other argument goes
 * unchanged to the DeviceInfo constructor, and the size is kept in its own final field.
 */
package app.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

public class CustomEventRequest extends DeviceInfo {
    private final AdSize adSize;

    /**
     * Here adSize comes before watermark, while NativeMediationRequest puts watermark first, so
     * callers must follow each constructor's own order.
     */
    public CustomEventRequest(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating, AdSize adSize, String watermark) {
        super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
        this.adSize = adSize;
    }
}
