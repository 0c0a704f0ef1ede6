// Stand-in for AdColony: com.adcolony.sdk.AdColonyInterstitialListener.
package com.adcolony.sdk;

/**
 * Unlike the AdColony SDK's class, which also has onClicked and onLeftApplication callbacks, this
 * stub declares only these five.
 */
public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onExpiring(AdColonyInterstitial ad) {
    }

    public void onOpened(AdColonyInterstitial ad) {
    }

    public void onClosed(AdColonyInterstitial ad) {
    }
}
