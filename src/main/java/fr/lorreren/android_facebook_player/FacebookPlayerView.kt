/*
 * A view that hosts one web-view video player filling its whole area and hands load requests
 * straight to that player.
 */
package fr.lorreren.android_facebook_player

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import facebook.params.PlayerHandle
import facebook.params.VideoParams

class FacebookPlayerView : AdaptiveFacebookPlayerFrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The player property is already set here, because Kotlin runs property initializers before a
     * secondary constructor's body.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        player.setBackgroundColor(Color.parseColor("#000000"))
        addView(player, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val player: WebViewFacebookVideoPlayer = WebViewFacebookVideoPlayer(context)

    /**
     * The ready callback, which may be null, is passed to the player unchanged.
     */
    fun load(params: VideoParams, readyCallback: ((PlayerHandle) -> Unit)?) {
        player.load(params, readyCallback)
    }
}
