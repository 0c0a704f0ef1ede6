// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    /** The request in the form the SDK's internal loaders take (app/ads2 calls it by this name). */
    public AdRequest a() {
        return this;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
