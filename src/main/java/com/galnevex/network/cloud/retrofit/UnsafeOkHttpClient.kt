package com.galnevex.network.cloud.retrofit

import okhttp3.OkHttpClient

/**
 * The client builder for environments whose TLS handshake fails
 * (ClientConfigurationProvider.avoidSSLHandshakeException): OkHttp's default builder, whose TLS
 * is the first security provider's (ApiFactory puts Conscrypt first) and which keeps the
 * platform's certificate and host name checks.
 */
object UnsafeOkHttpClient {

    fun getUnsafeOkHttpClient(): OkHttpClient.Builder = OkHttpClient.Builder()
}
