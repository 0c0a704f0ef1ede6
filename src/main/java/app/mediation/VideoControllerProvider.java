package app.mediation;

import client.VideoControllerDelegate;

public interface VideoControllerProvider {
    VideoControllerDelegate getVideoController();
}
