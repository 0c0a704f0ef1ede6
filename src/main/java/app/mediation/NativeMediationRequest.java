package app.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbfc;

public class NativeMediationRequest extends DeviceInfo {
    private final zzbfc nativeOptions;

    public NativeMediationRequest(Context context, String clientId, Bundle serverParameters, Bundle localExtras, boolean isTesting, Location location, int gender, int tagForChildDirectedTreatment, String iabConsent, String uriString, zzbfc nativeOptions) {
        super(context, clientId, serverParameters, localExtras, isTesting, location, gender, tagForChildDirectedTreatment, iabConsent, uriString);
        this.nativeOptions = nativeOptions;
    }
}
