/*
 * Wraps a player so callers can only start its playback.
 */
package facebook.params

import fr.lorreren.android_facebook_player.WebViewFacebookVideoPlayer

class PlayerHandle(
    private val player: WebViewFacebookVideoPlayer
) {
    fun play() {
        player.play()
    }
}
