package com.galnevex.network.cloud.interceptor

import com.galnevex.common.domain.PreferenceService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every request carries: the accepted format and the current profile.
 */
class RequestInterceptor(private val preferenceService: PreferenceService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("Accept", "application/json")
        preferenceService.getPreference("PROFILE_ID")?.takeIf { it.isNotEmpty() }?.let {
            builder.header("profile", it)
        }
        return chain.proceed(builder.build())
    }
}
