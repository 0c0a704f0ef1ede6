/*
 * Holds a video URL and app id, and tests whether the URL matches a video-link pattern.
 */
package facebook.params

class VideoParams(
    val videoUrl: String,
    val appId: String
) {
    fun isFacebookVideoUrl(): Boolean {
        val regex = """https?://.*facebook\.com/(?:(?:video\.php|watch\/).*\??v=\d+|.*?/videos/.*/?\d+)/?.*""".toRegex()
        return videoUrl.matches(regex)
    }

    companion object
}
