/*
 * Creates Retrofit MKServiceApi instances that decode responses with Gson. All of them share one
 * OkHttp client, which has 30-second connect and read timeouts and a NetworkInterceptor.
 */
package com.zenvario

import com.mirovio.mkplayer.net.remote.api.MKServiceApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object MKServiceFactory {
    @JvmField
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addNetworkInterceptor(LoggingInterceptor())
        .build()

    @JvmStatic
    fun createService(baseUrl: String): MKServiceApi {
        val formattedBaseUrl = "$baseUrl/v1/client/"

        return Retrofit.Builder()
            .baseUrl(formattedBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(MKServiceApi::class.java)
    }
}
