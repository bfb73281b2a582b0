/*
 * Bound service whose binder hands callers this running service instance directly through
 * getService, giving same-process clients a direct reference.
 */
package com.normevik.platform

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class PiPWorkAroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return PiPWorkAroundBinder()
    }

    inner class PiPWorkAroundBinder: Binder() {
        fun getService(): PiPWorkAroundService = this@PiPWorkAroundService
    }
}
