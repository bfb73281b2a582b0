package com.normevik

import android.content.Intent
import com.galnevex.common.domain.ProvideBroadcast
import com.normevik.utils.LocalBroadcastComponent

/**
 * Sends the notices inside the app, to the receivers registered with the local broadcast manager.
 */
class BroadcastProviderImpl : ProvideBroadcast {
    override fun sendBroadcast(intent: Intent) {
        LocalBroadcastComponent.localBroadCast.sendBroadcast(intent)
    }
}
