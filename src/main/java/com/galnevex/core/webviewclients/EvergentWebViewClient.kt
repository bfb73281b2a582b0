/*
 * Watches each navigation in a WebView. When the target url begins with interceptUrl, it cancels
 * the load and passes the url's status and code query values to onIntercepted; other urls load
 * normally.
 */
package com.galnevex.core.webviewclients

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Stops the web flow at interceptUrl and hands on the callback's status and code query parameters.
 */
class EvergentWebViewClient(
    private val interceptUrl: String,
    val onIntercepted: (Pair<String, String>) -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        // An empty interceptUrl would prefix every url, so it turns interception off.
        if (interceptUrl.isNotEmpty() && url.startsWith(interceptUrl)) {
            val uri = Uri.parse(url)
            onIntercepted(Pair(uri.getQueryParameter(STATUS).orEmpty(), uri.getQueryParameter(CODE).orEmpty()))
            return true
        }
        return false
    }

    private companion object {
        const val STATUS = "status"
        const val CODE = "code"
    }
}
