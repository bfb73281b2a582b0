/*
 * Callback given the details of each finished HTTP request: its kind, URL, status and size.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPDownloadFinishedEvent

interface OnMKDownloadFinishedListener : MKEventListener<MKPDownloadFinishedEvent> {
    fun onDownloadFinished(event: MKPDownloadFinishedEvent)
}
