// Stand-in for the video player SDK's public API (player view configuration and handlers): no real SDK behind it.
package com.bitmovin.player.api.ui

enum class ScalingMode { Fit, Stretch, Zoom }

sealed class UiConfig {
    object Disabled : UiConfig()
    class WebUi : UiConfig()
}

class PlayerViewConfig(val uiConfig: UiConfig = UiConfig.WebUi(), val scalingMode: ScalingMode = ScalingMode.Fit)

interface FullscreenHandler {
    fun onFullscreenRequested()
    fun onFullscreenExitRequested()
    fun isFullscreen(): Boolean
    fun onDestroy()
    fun onPause()
    fun onResume()
}

interface PictureInPictureHandler {
    val isPictureInPicture: Boolean
    val isPictureInPictureAvailable: Boolean
    fun enterPictureInPicture()
    fun exitPictureInPicture()
}
