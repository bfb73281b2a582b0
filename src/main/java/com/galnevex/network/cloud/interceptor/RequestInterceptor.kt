/*
 * OkHttp interceptor that reads the PROFILE_ID preference fresh on each request.
 */
package com.galnevex.network.cloud.interceptor

import com.galnevex.common.domain.PreferenceService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the current profile to every request.
 */
class RequestInterceptor(private val preferenceService: PreferenceService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Sets the profile header only when PROFILE_ID is stored and non-empty; header() replaces
        // any profile header the request already had.
        preferenceService.getPreference("PROFILE_ID")?.takeIf { it.isNotEmpty() }?.let {
            builder.header("profile", it)
        }
        return chain.proceed(builder.build())
    }
}
