/*
 * Sends the app's in-process broadcasts. Each one carries a code and an optional default message,
 * under fixed extra keys that receivers read.
 */
package com.normevik.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The app's in-process broadcasts, on the application context that Koin holds.
 */
object LocalBroadcastComponent : KoinComponent {

    /**
     * The manager is created on first use, so Koin must be able to provide a Context by then.
     */
    val localBroadCast: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(get<Context>()) }

    /**
     * The message may be null, in which case the extra holds null.
     */
    fun sendBroadcastMessage(action: String, code: String, message: String?) {
        localBroadCast.sendBroadcast(
            Intent(action)
                .putExtra("INTENT_CODE", code)
                .putExtra("INTENT_DEFAULT_MESSAGE", message)
        )
    }
}
