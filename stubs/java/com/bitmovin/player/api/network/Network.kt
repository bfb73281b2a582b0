// Stand-in for the video player SDK's public API (network configuration and manifest requests): no real SDK behind it.
package com.bitmovin.player.api.network

import java.util.concurrent.Future

/**
 * Only three manifest kinds exist in this stub; the SDK's HttpRequestType also names media, DRM
 * and other request kinds.
 */
enum class HttpRequestType { ManifestHlsMaster, ManifestHlsVariant, ManifestDash }

class HttpRequest(val url: String, val method: String) {
    private var requestHeaders: Map<String, String> = emptyMap()
    val headers: Map<String, String> get() = requestHeaders

    fun setHeaders(headers: Map<String, String>) {
        requestHeaders = headers
    }
}

class HttpResponse(val request: HttpRequest, val status: Int, var body: ByteArray)

interface PreprocessHttpRequestCallback {
    fun preprocessHttpRequest(type: HttpRequestType, request: HttpRequest): Future<HttpRequest>?
}

interface PreprocessHttpResponseCallback {
    fun preprocessHttpResponse(type: HttpRequestType, response: HttpResponse): Future<HttpResponse>?
}

class NetworkConfig(
    val preprocessHttpRequestCallback: PreprocessHttpRequestCallback?,
    val preprocessHttpResponseCallback: PreprocessHttpResponseCallback?,
)
