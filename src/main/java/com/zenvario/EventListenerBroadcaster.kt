/*
 * Fans out offline download and DRM events to registered listeners. Callers add MKEventListener
 * instances to the shared listeners list. Each notify method then picks out only the listeners
 * that implement the matching listener interface and calls their callback in list order. A
 * listener that implements several interfaces receives every matching event.
 */
package com.zenvario

import com.mirovio.mkplayer.event.data.MKPErrorEvent
import com.mirovio.mkplayer.event.listeners.MKEventListener
import com.mirovio.mkplayer.event.listeners.OnMKContentDownloadCancelledListener
import com.mirovio.mkplayer.event.listeners.OnMKContentDownloadFinishedListener
import com.mirovio.mkplayer.event.listeners.OnMKContentDownloadResumedListener
import com.mirovio.mkplayer.event.listeners.OnMKContentDownloadSuspendedListener
import com.mirovio.mkplayer.event.listeners.OnMKOfflineDRMLicenseRenewedListener
import com.mirovio.mkplayer.event.listeners.OnMKOfflineErrorListener

import java.util.concurrent.CopyOnWriteArrayList

internal class EventListenerBroadcaster {
    /**
     * A CopyOnWriteArrayList lets listeners be added or removed while a notify method is
     * iterating. Each iteration works on a snapshot, so a listener added during a broadcast is
     * first called on the next one.
     */
    val listeners = CopyOnWriteArrayList<MKEventListener<*>>()

    fun notifyContentDownloadCancelled(contentId: String) {
        listeners.filterIsInstance<OnMKContentDownloadCancelledListener>()
            .forEach { it.onContentDownloadCancelled(contentId) }
    }

    /**
     * Unlike the other notify methods, this one passes the error event along with the content id.
     */
    fun notifyOfflineError(contentId: String, event: MKPErrorEvent) {
        listeners.filterIsInstance<OnMKOfflineErrorListener>()
            .forEach { it.onOfflineError(contentId, event) }
    }

    fun notifyContentDownloadFinished(contentId: String) {
        listeners.filterIsInstance<OnMKContentDownloadFinishedListener>()
            .forEach { it.onContentDownloadFinished(contentId) }
    }

    fun notifyContentDownloadResumed(contentId: String) {
        listeners.filterIsInstance<OnMKContentDownloadResumedListener>()
            .forEach { it.onContentDownloadResumed(contentId) }
    }

    fun notifyContentDownloadSuspended(contentId: String) {
        listeners.filterIsInstance<OnMKContentDownloadSuspendedListener>()
            .forEach { it.onContentDownloadSuspended(contentId) }
    }

    fun notifyOfflineDRMLicenseRenewed(contentId: String) {
        listeners.filterIsInstance<OnMKOfflineDRMLicenseRenewedListener>()
            .forEach { it.onOfflineDRMLicenseRenewed(contentId) }
    }
}
