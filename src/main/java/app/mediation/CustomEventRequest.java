package app.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

public class CustomEventRequest extends DeviceInfo {
    private final AdSize requestConfig;

    public CustomEventRequest(Context context, String adRequestId, Bundle adRequestExtras, Bundle mediationExtras, boolean isTestRequest, Location location, int gender, int taggedForChildDirectedTreatment, String mediatingAdapterClassName, AdSize requestConfig, String contentUrl) {
        super(context, adRequestId, adRequestExtras, mediationExtras, isTestRequest, location, gender, taggedForChildDirectedTreatment, mediatingAdapterClassName, contentUrl);
        this.requestConfig = requestConfig;
    }
}
