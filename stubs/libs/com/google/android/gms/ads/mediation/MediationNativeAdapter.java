// Stand-in for Google Mobile Ads: com.google.android.gms.ads.mediation.MediationNativeAdapter.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
