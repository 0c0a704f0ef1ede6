// Stand-in for an internal part of Google Mobile Ads: the video-controller interface of its internal
// client package, under the name app/mediation calls it.
package com.google.android.gms.ads.internal.client;

public interface VideoControllerDelegate {
}
