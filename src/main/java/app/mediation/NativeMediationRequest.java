/*
 * Carries a native-ad request. Every argument except the last goes unchanged to the DeviceInfo
 * constructor, and the native options object is kept in its own final field.
 */
package app.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbfc;

public class NativeMediationRequest extends DeviceInfo {
    private final zzbfc nativeOptions;

    /**
     * Here watermark precedes nativeOptions, while CustomEventRequest takes adSize before
     * watermark, so callers must match each order.
     */
    public NativeMediationRequest(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark, zzbfc nativeOptions) {
        super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
        this.nativeOptions = nativeOptions;
    }
}
