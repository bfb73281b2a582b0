package com.galnevex.common.domain

import android.content.Intent

/**
 * Sends app-wide notices (such as a removed device) to whoever listens.
 */
interface ProvideBroadcast {
    fun sendBroadcast(intent: Intent)
}
