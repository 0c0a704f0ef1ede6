/*
 * Declares a single callback, onFailure, which receives the AdError of a failed ad load.
 */
package app.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {


    void onFailure(AdError adError);

}
