/*
 * Turns MKRemoteCaller retries off, then sends a beacon on a new thread with playComplete set to
 * true.
 */
package com.mirovio.mkplayer

import kotlin.concurrent.thread

internal object RetryDisabledStarter : () -> Unit {
    override fun invoke() {
        MKRemoteCaller.retryEnabled = false
        thread(start = true, block = BeaconSendTask(playComplete = true))
    }
}
