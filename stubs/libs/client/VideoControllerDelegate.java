// Stand-in for an internal part of Google Mobile Ads: the video-controller interface of its internal
// client package, under the name app/mediation calls it.
package client;

public interface VideoControllerDelegate {
}
