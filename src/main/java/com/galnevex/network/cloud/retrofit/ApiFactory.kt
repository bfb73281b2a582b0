/*
 * Builds the networking stack: an OkHttpClient with the app's interceptors, cache and timeouts,
 * and a Retrofit instance on top of it. Retrofit uses the configured base URL and a Gson
 * converter. createRetrofit needs a finished OkHttpClient, such as the one createHttpClient
 * returns.
 */
package com.galnevex.network.cloud.retrofit

import android.content.Context
import android.content.pm.ApplicationInfo

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.network.cloud.interceptor.AddMaxPrLevelInterceptor
import com.galnevex.network.cloud.interceptor.AuthInterceptor
import com.galnevex.network.cloud.interceptor.RequestInterceptor

import java.security.Security
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.conscrypt.Conscrypt

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {

    fun createRetrofit(
        clientConfigurationProvider: ClientConfigurationProvider,
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(clientConfigurationProvider.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun createHttpClient(
        context: Context,
        noConnectionInterceptor: NoConnectionInterceptor,
        requestInterceptor: RequestInterceptor,
        addCookieInterceptor: AddCookieInterceptor,
        receivedCookieInterceptor: ReceivedCookieInterceptor,
        interceptor: AuthInterceptor,
        loggerInterceptor: LogInterceptor,
        addMaxPrLevelInterceptor: AddMaxPrLevelInterceptor? = null,
        clientConfigurationProvider: ClientConfigurationProvider,
        stethoEnabled: Boolean = true,
    ): OkHttpClient {
        // Puts Conscrypt at position 1 so it is preferred over the platform's security providers.
        // If a provider with that name is already installed, for example on a later call, the JDK
        // returns -1 and leaves the list as it is.
        Security.insertProviderAt(Conscrypt.newProvider(), 1)
        val builder =
            (if (clientConfigurationProvider.avoidSSLHandshakeException()) {
                UnsafeOkHttpClient.getUnsafeOkHttpClient()
            } else {
                OkHttpClient.Builder()
            })
                .addInterceptor(noConnectionInterceptor)
                .addInterceptor(loggerInterceptor)
        // Full request and response bodies are logged only when the app is built debuggable;
        // otherwise this interceptor logs nothing.
        val loggingInterceptor =
            HttpLoggingInterceptor().setLevel(
                if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            )

        // Network interceptors run after all application interceptors, so logging and Stetho see
        // each request as finally rewritten by the cookie, request and auth interceptors added
        // below.
        builder.addNetworkInterceptor(loggingInterceptor)
        if (stethoEnabled) {
            builder.addNetworkInterceptor(
                StethoInterceptor()
            )
        }
        // Application interceptors run in the order they are added. For a request, noConnection
        // and logger run first, then addCookie, receivedCookie, request, auth and the optional
        // max-level one. ReceivedCookieInterceptor therefore gets each response only after the
        // later interceptors have returned it.
        builder
            .addInterceptor(addCookieInterceptor)
            .addInterceptor(receivedCookieInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(interceptor)

        if (addMaxPrLevelInterceptor != null) builder.addInterceptor(addMaxPrLevelInterceptor)

        // The disk cache in cacheDir is capped at 10L * 1024 * 1024 = 10,485,760 bytes. Connect
        // and read each wait up to 120 seconds.
        builder
            .cache(Cache(context.cacheDir, 10L * 1024 * 1024)) // 10 MiB
            .retryOnConnectionFailure(true)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)

        return builder.build()
    }
}
