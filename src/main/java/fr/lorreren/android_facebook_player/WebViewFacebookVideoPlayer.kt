package fr.lorreren.android_facebook_player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import facebook.params.PlayerHandle
import facebook.params.VideoParams

/**
 * Shows a video in Facebook's embedded video player page. Once the page has loaded, the callback
 * given to load() gets a PlayerHandle, whose play() starts the page's video through JavaScript.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class WebViewFacebookVideoPlayer(context: Context) : WebView(context) {
    private var readyCallback: ((PlayerHandle) -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        // play() is called from code, not from a tap on the page.
        settings.mediaPlaybackRequiresUserGesture = false
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Called once per load: a later onPageFinished of the same page finds no callback.
                val callback = readyCallback ?: return
                readyCallback = null
                callback(PlayerHandle(this@WebViewFacebookVideoPlayer))
            }
        }
    }

    fun load(params: VideoParams, readyCallback: ((PlayerHandle) -> Unit)?) {
        this.readyCallback = readyCallback
        loadUrl("https://www.facebook.com/plugins/video.php?href=" + Uri.encode(params.videoUrl) +
            "&appId=" + Uri.encode(params.appId) + "&show_text=false")
    }

    fun play() {
        evaluateJavascript("document.querySelector('video').play();", null)
    }
}
