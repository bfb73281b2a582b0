/*
 * Callback given the content id of a download that was resumed; event type String.
 */
package com.mirovio.mkplayer.event.listeners

interface OnMKContentDownloadResumedListener : MKEventListener<String> {
    fun onContentDownloadResumed(contentId: String)
}
