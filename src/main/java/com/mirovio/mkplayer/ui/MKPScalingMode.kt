/*
 * The ways the video can be scaled into its view, as reported by MKPScalingModeChangedEvent.
 */
package com.mirovio.mkplayer.ui

enum class MKPScalingMode {
    FIT,
    STRETCH,
    ZOOM
}
