/*
 * Describes one finished HTTP request: the kind of resource fetched, its URL and content type, how
 * long it took, the status code, the size and whether it succeeded; passed to
 * OnMKDownloadFinishedListener.
 */
package com.mirovio.mkplayer.event.data

data class MKPDownloadFinishedEvent(
    val downloadType: HttpRequestType,
    val url: String,
    val contentType: String?,
    val downloadTime: Double,
    val statusCode: Int,
    val size: Long,
    val success: Boolean
) {

    enum class HttpRequestType {
        MANIFEST_DASH,
        MANIFEST_HLS_MASTER,
        MANIFEST_HLS_VARIANT,
        MANIFEST_SMOOTH,
        MEDIA_AUDIO,
        MEDIA_VIDEO,
        MEDIA_SUBTITLES,
        MEDIA_THUMBNAILS,
        DRM_LICENSE_WIDEVINE,
        KEY_HLS_AES,
        UNKNOWN
    }
}
