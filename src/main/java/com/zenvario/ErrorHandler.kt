/*
 * Hands every player error event, unchanged, to the tracker's onErrorListen.
 */
package com.zenvario

import com.bitmovin.player.api.deficiency.ErrorEvent

class ErrorHandler(val receiver: AnalyticsTracker) : (ErrorEvent) -> Unit{
    override fun invoke(p1: ErrorEvent) {
        receiver.onErrorListen(p1)
    }
}
