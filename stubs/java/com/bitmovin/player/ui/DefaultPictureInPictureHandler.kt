// Stand-in for the video player SDK's public API (picture-in-picture through the activity): no real SDK behind it.
package com.bitmovin.player.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.ui.PictureInPictureHandler

class DefaultPictureInPictureHandler(private val activity: Activity, player: Player?) : PictureInPictureHandler {
    override val isPictureInPictureAvailable: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    override val isPictureInPicture: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode

    override fun enterPictureInPicture() {
        if (isPictureInPictureAvailable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }

    override fun exitPictureInPicture() {
        if (isPictureInPicture) {
            activity.startActivity(Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }
}
