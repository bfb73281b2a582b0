/*
 * Turns MKRemoteCaller retries on, then sends a beacon on a new thread with playComplete set to
 * false.
 */
package com.mirovio.mkplayer

import kotlin.concurrent.thread

internal object RetryEnabledStarter : () -> Unit {
    override fun invoke() {
        MKRemoteCaller.retryEnabled = true
        thread(start = true, block = BeaconSendTask(playComplete = false))
    }
}
