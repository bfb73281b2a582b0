/*
 * Declares picture-in-picture control: entering, leaving, querying mode and availability, and a
 * hook that takes the mode change with the new configuration.
 */
package com.mirovio.mkplayer.api

import android.content.res.Configuration

interface MKPictureInPictureApi {
    fun enterPictureInPicture()
    fun exitPictureInPicture()
    fun isPictureInPicture(): Boolean
    fun isPictureInPictureAvailable(): Boolean
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?)
}
