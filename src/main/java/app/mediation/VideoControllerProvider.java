/*
 * Supplies a VideoControllerDelegate through its single method, getVideoController.
 */
package app.mediation;

import com.google.android.gms.ads.internal.client.VideoControllerDelegate;

public interface VideoControllerProvider {
    VideoControllerDelegate getVideoController();
}
