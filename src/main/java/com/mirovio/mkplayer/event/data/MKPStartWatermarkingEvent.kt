/*
 * Media id, token, optional micro-DRM flag and the View to watermark, passed to
 * OnMKStartWatermarkingListener.
 */
package com.mirovio.mkplayer.event.data

import android.view.View

data class MKPStartWatermarkingEvent(val mediaId: String, val token: String, val microDrmEnabled: Boolean?, val view: View)
