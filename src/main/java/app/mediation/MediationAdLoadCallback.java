package app.mediation;

import ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {


    void onFailure(AdError adError);

}
