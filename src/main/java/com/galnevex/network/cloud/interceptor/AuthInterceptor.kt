package com.galnevex.network.cloud.interceptor

import com.galnevex.common.domain.PreferenceService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored session token to each request that carries no Authorization header yet.
 */
class AuthInterceptor(private val preferenceService: PreferenceService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = preferenceService.getPreference("token")
        if (token.isNullOrEmpty() || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
