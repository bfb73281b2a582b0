/*
 * Reads the PARENTAL_RATING preference anew for every request.
 */
package com.galnevex.network.cloud.interceptor

import com.galnevex.common.domain.PreferenceService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the profile's parental level as the maxPrLevel query parameter.
 */
class AddMaxPrLevelInterceptor(private val preferenceService: PreferenceService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val level = preferenceService.getPreference("PARENTAL_RATING")
        // Leaves the request untouched when no level is stored or the URL already has maxPrLevel,
        // so a caller's own value wins and the parameter is never doubled.
        if (level.isNullOrEmpty() || request.url.queryParameter("maxPrLevel") != null) return chain.proceed(request)
        val url = request.url.newBuilder().addQueryParameter("maxPrLevel", level).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
