// Stand-in for AdColony: com.adcolony.sdk.AdColonyAdOptions.
package com.adcolony.sdk;

/**
 * Stored only; AdColony shows these dialogs.
 */
public class AdColonyAdOptions {
    private boolean confirmationDialog;
    private boolean resultsDialog;

    public AdColonyAdOptions enableConfirmationDialog(boolean enable) {
        this.confirmationDialog = enable;
        return this;
    }

    public AdColonyAdOptions enableResultsDialog(boolean enable) {
        this.resultsDialog = enable;
        return this;
    }
}
