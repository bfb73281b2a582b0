/*
 * Adds headers to manifest requests only: HLS master, HLS variant and DASH. The work runs on a
 * background executor. The headers are the authorization token and a signature built from the
 * method and the URL query parameters, each when available, plus the user agent and any configured
 * extra headers. Every other request type returns null.
 */
package com.zenvario

import android.net.Uri
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.PreprocessHttpRequestCallback
import com.mirovio.mkplayer.util.MKUtil
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class NetworkRequestConfig : PreprocessHttpRequestCallback {
    /**
     * Extra headers copied onto each manifest request; null adds none.
     */
    var headers: HashMap<String, String>? = null

    // Adds the auth token, the request signature, the user agent and any extra headers to a manifest request.
    fun applyHeaders(request: HttpRequest, config: NetworkRequestConfig): HttpRequest {
        // Parses the text after the first '?' into a map. Parts without '=' are dropped, a value
        // keeps any further '=', and a repeated name keeps its last value. For example,
        // ?a=1&b&c=x%20y gives {a=1, c=x y}.
        val params = request.url.split("?").getOrNull(1)?.split("&").orEmpty()
            .mapNotNull { query ->
                query.split("=", limit = 2).let {
                    if (it.size > 1) Uri.decode(it[0]) to Uri.decode(it[1]) else null
                }
            }
            .toMap()

        val hdrs = mutableMapOf<String, String>()
        SignatureGenerator.requestId?.let { token ->
            hdrs["AuthorizationToken"] = token
        }
        SignatureGenerator.buildSignedRequest(request.method, params.toMap())?.let { sign ->
            hdrs["X-MK-Signature"] = sign
        }

        hdrs["User-Agent"] = MKUtil.getUserAgent()
        // The extra headers are written last, so they replace any header with the same name set
        // above.
        config.headers?.forEach {
            hdrs[it.key] = it.value
        }
        if (hdrs.isNotEmpty()) {
            request.apply {
                this.setHeaders(
                    hdrs
                )
            }
        }
        return request
    }

    override fun preprocessHttpRequest(type: HttpRequestType, request: HttpRequest): Future<HttpRequest>? {
        if (type == HttpRequestType.ManifestHlsMaster ||
            type == HttpRequestType.ManifestDash ||
            type == HttpRequestType.ManifestHlsVariant) {

            val executor = Executors.newSingleThreadExecutor()
            // The returned Future completes with the same request object after its headers are
            // set.
            return executor.submit(Callable { applyHeaders(request, this) }).also { executor.shutdown() }
        }
        return null
    }
}
