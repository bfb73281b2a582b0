package com.normevik.chromecast

import android.content.Context
import android.view.MenuItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.normevik.R

object ChromecastUtils {

    // The open cast session; null when none is open or the cast framework is not started.
    val session: CastSession?
        get() = runCatching { CastContext.getSharedInstance()?.sessionManager?.currentCastSession }.getOrNull()

    /**
     * The app's own button ([fakeCastButton]) is the one shown: it asks first, through
     * CastToDeviceDialog, and then works the framework's [castButton], which stays hidden. Its icon
     * tells whether a session is open.
     */
    fun enableDisableCastButtons(castButton: MenuItem?, fakeCastButton: MenuItem?) {
        castButton?.isVisible = false
        fakeCastButton?.isVisible = true
        if (session?.isConnected == true) fakeCastButton?.setIcon(R.drawable.ic_chromecast_casting)
    }

    // Ends the open session and stops playback on the receiver.
    fun exitAppChromecast(context: Context) {
        runCatching { CastContext.getSharedInstance(context).sessionManager.endCurrentSession(true) }
    }
}
