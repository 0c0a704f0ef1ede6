// Stand-in for AdColony: com.adcolony.sdk.AdColonyInterstitial. It shows once.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back instantly, unlike AdColony's full-screen ad playback.
     */
    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        listener.onOpened(this);
        AdColony.reward();
        listener.onClosed(this);
        return true;
    }
}
