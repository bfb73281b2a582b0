/*
 * Callback invoked with a data-less event when the first video frame is rendered.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPRenderFirstFrameEvent

interface OnMKRenderFirstFrameListener : MKEventListener<MKPRenderFirstFrameEvent> {
    fun onRenderFirstFrame(event: MKPRenderFirstFrameEvent)
}
