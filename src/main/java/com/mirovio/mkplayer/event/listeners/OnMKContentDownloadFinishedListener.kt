/*
 * Callback given the content id of a download that has finished; event type String.
 */
package com.mirovio.mkplayer.event.listeners

interface OnMKContentDownloadFinishedListener : MKEventListener<String> {
    fun onContentDownloadFinished(contentId: String)
}
