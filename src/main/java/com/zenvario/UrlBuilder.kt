package com.zenvario

import android.net.Uri

object UrlBuilder {
    /** The HTTPS beacon address on [host] (which may carry a port and a base path): path, then the query parameters in order. */
    @JvmStatic
    fun buildBeaconUrl(host: String, path: String, params: Map<String, String>): String {
        val query = params.entries.joinToString("&") { "${Uri.encode(it.key)}=${Uri.encode(it.value)}" }
        val url = "https://${host.trimEnd('/')}/${path.trimStart('/')}"
        return if (query.isEmpty()) url else "$url?$query"
    }
}
