// Stand-in for the video player SDK's public API (the player's views): plain views that hold their player and draw no video.
package com.bitmovin.player

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.widget.FrameLayout
import com.bitmovin.player.api.EventEmitter
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.ui.FullscreenHandler
import com.bitmovin.player.api.ui.PictureInPictureHandler
import com.bitmovin.player.api.ui.PlayerViewConfig
import com.bitmovin.player.api.ui.ScalingMode
import kotlin.reflect.KClass

/**
 * This view draws no video and has no controls UI; the SDK's PlayerView renders the video and, by
 * default, its web-based player UI.
 */
class PlayerView(context: Context, val player: Player?, config: PlayerViewConfig) : FrameLayout(context) {
    /** A view made from a context alone makes its own player with the default configuration. */
    constructor(context: Context) : this(context, Player(context, PlayerConfig(), AnalyticsPlayerConfig.Disabled), PlayerViewConfig())

    private val ownEvents = EventEmitter()
    private val events: EventEmitter get() = player?.events ?: ownEvents
    private var fullscreenHandler: FullscreenHandler? = null
    private var pictureInPictureHandler: PictureInPictureHandler? = null

    var isFullscreen: Boolean = false
        private set

    var scalingMode: ScalingMode = config.scalingMode
        set(value) {
            if (field == value) return
            val old = field
            field = value
            events.emit(PlayerEvent.ScalingModeChanged(old, value))
        }

    fun <E : Event> on(eventClass: KClass<E>, action: (E) -> Unit) = events.on(eventClass, action)

    fun <E : Event> off(action: (E) -> Unit) = events.off(action)

    fun setFullscreenHandler(handler: FullscreenHandler?) {
        fullscreenHandler = handler
    }

    fun setPictureInPictureHandler(handler: PictureInPictureHandler?) {
        pictureInPictureHandler = handler
    }

    fun enterFullscreen() {
        val handler = fullscreenHandler ?: return
        isFullscreen = true
        handler.onFullscreenRequested()
    }

    fun exitFullscreen() {
        val handler = fullscreenHandler ?: return
        isFullscreen = false
        handler.onFullscreenExitRequested()
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        events.emit(if (isInPictureInPictureMode) PlayerEvent.PictureInPictureEnter() else PlayerEvent.PictureInPictureExit())
    }

    fun onStart() {}

    fun onResume() {
        fullscreenHandler?.onResume()
    }

    fun onPause() {
        fullscreenHandler?.onPause()
    }

    fun onStop() {}

    fun onDestroy() {
        fullscreenHandler?.onDestroy()
    }
}

class CaptionStyle(
    val foregroundColor: Int,
    val backgroundColor: Int,
    val windowColor: Int,
    val edgeType: Int,
    val edgeColor: Int,
    val typeface: Typeface?,
)

/** Holds the style that cues would be drawn in; the stand-in has no cues to draw. */
class SubtitleView(context: Context) : FrameLayout(context) {
    private var player: Player? = null
    private var style: CaptionStyle? = null
    private var applyEmbeddedStyles = true
    private var textSizeFraction = DEFAULT_TEXT_SIZE_FRACTION

    fun setPlayer(player: Player?) {
        this.player = player
    }

    fun setStyle(style: CaptionStyle) {
        this.style = style
    }

    fun setApplyEmbeddedStyles(apply: Boolean) {
        applyEmbeddedStyles = apply
    }

    /** Takes the text size from the user's caption settings. */
    fun setUserDefaultTextSize() {
        val captioning = context.getSystemService(Context.CAPTIONING_SERVICE) as? android.view.accessibility.CaptioningManager
        textSizeFraction = DEFAULT_TEXT_SIZE_FRACTION * (captioning?.fontScale ?: 1f)
    }

    private companion object {
        const val DEFAULT_TEXT_SIZE_FRACTION = 0.0533f
    }
}
