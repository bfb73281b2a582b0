/*
 * OkHttp interceptor that reads both tokens fresh on every request.
 */
package com.galnevex.network.cloud.retrofit

import com.galnevex.common.domain.PreferenceService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends back the cookies that ReceivedCookieInterceptor stored.
 */
class AddCookieInterceptor(private val preferenceService: PreferenceService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Each preference contributes only when stored and non-empty, and listOfNotNull drops the
        // rest, so with neither set no Cookie header is added. With both set to a and b, the
        // header reads identity=a; compass-identity=b.
        val cookies = listOfNotNull(
            preferenceService.getPreference("token")?.takeIf { it.isNotEmpty() }?.let { "identity=$it" },
            preferenceService.getPreference("token_compass")?.takeIf { it.isNotEmpty() }?.let { "compass-identity=$it" }
        )
        val request = chain.request()
        if (cookies.isEmpty()) return chain.proceed(request)
        // addHeader appends rather than replaces, so a Cookie header already on the request is
        // kept alongside this one.
        return chain.proceed(request.newBuilder().addHeader("Cookie", cookies.joinToString("; ")).build())
    }
}
