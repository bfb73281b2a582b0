/*
 * Watches navigations in a sign-in WebView and, when a URL contains interceptUrl, reads the access
 * token, refresh token and expiry from its query string and passes them to onTokensReceived as
 * MicrosoftLoginParams.
 */
package com.galnevex.core.webviewclients

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.galnevex.common.domain.login.microsoft.MicrosoftLoginParams

import timber.log.Timber

class SSOWebViewClient(private val interceptUrl: String, val onTokensReceived: (MicrosoftLoginParams) -> Unit) :
    WebViewClient() {

    /**
     * Returning true stops the WebView from loading any matching URL, even when tokens are missing
     * and only an error is logged. Every other URL returns false and loads normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        if (url.contains(interceptUrl)) {
            val uri = Uri.parse(url)
            val accessToken = uri.getQueryParameter(ACCESS_TOKEN)
            val refreshToken = uri.getQueryParameter(REFRESH_TOKEN)
            val expireIn = uri.getQueryParameter(EXPIRES_IN)


            // All three query parameters must be present, so a URL carrying only some of them
            // produces no callback.
            if (accessToken != null && refreshToken != null && expireIn != null) {
                onTokensReceived(
                    MicrosoftLoginParams(
                        accessToken = accessToken,
                        refreshToken = refreshToken,
                        expiresIn = expireIn,
                    )
                )
            } else {
                Timber.e(MISSING_REQ_TOKENS)
            }
            return true
        }
        return false
    }

    private companion object {
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val EXPIRES_IN = "expires_in"
        const val MISSING_REQ_TOKENS = "Missing required tokens in the URL parameters"
    }
}
