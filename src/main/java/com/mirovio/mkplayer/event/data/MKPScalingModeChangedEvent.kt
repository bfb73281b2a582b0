/*
 * Previous and new scaling mode, neither nullable; passed to OnMKScalingModeChangedListener.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.ui.MKPScalingMode

data class MKPScalingModeChangedEvent(val from: MKPScalingMode, val to: MKPScalingMode)
