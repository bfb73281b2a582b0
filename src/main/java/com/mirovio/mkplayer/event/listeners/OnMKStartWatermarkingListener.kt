/*
 * Callback given the media id, token, micro-DRM flag and View for watermarking to begin.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPStartWatermarkingEvent

interface OnMKStartWatermarkingListener : MKEventListener<MKPStartWatermarkingEvent> {
    fun onStartWatermarking(event: MKPStartWatermarkingEvent)
}
