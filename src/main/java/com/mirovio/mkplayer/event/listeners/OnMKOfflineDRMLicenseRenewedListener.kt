/*
 * Callback given the content id whose offline DRM license was renewed; event type String.
 */
package com.mirovio.mkplayer.event.listeners

interface OnMKOfflineDRMLicenseRenewedListener : MKEventListener<String> {
    fun onOfflineDRMLicenseRenewed(contentId: String)
}
