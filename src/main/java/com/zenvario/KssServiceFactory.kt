/*
 * Builds Retrofit clients for the URL-signing service that all share one OkHttp client with
 * 30-second connect and read timeouts.
 */
package com.zenvario

import com.mirovio.mkplayer.net.model.KSSServiceApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Creates the Retrofit client of the URL-signing service; its answers are decoded with Gson.
 */
object KssServiceFactory {
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * A base URL with a path must end in a slash, or Retrofit throws.
     */
    @JvmStatic
    fun createKssService(baseUrl: String): KSSServiceApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient)
        .build()
        .create(KSSServiceApi::class.java)
}
