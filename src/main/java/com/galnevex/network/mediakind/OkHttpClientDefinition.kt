/*
 * Koin definition that builds the OkHttpClient by handing ApiFactory.createHttpClient the Android
 * context, the client configuration provider and the cookie, request, auth, logging and
 * no-connection interceptors. Every interceptor except the logger is resolved from Koin; the
 * logger interceptor is created here from the logger and the preference service.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.log.OMTVLoggerInterface
import com.galnevex.network.cloud.interceptor.AuthInterceptor
import com.galnevex.network.cloud.interceptor.RequestInterceptor
import com.galnevex.network.cloud.retrofit.AddCookieInterceptor
import com.galnevex.network.cloud.retrofit.ApiFactory
import com.galnevex.network.cloud.retrofit.LogInterceptor
import com.galnevex.network.cloud.retrofit.NoConnectionInterceptor
import com.galnevex.network.cloud.retrofit.ReceivedCookieInterceptor

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * scope.androidContext() requires the Android context to have been registered with the Koin
 * application, otherwise building this client fails; because LogInterceptor is constructed inline,
 * each invocation gets its own instance rather than one shared through Koin.
 */
internal object OkHttpClientDefinition :
    ((Scope, DefinitionParameters) -> OkHttpClient) {
    // Remaining createHttpClient parameters keep their defaults.
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient =
        ApiFactory.createHttpClient(
            context = scope.androidContext(),
            addCookieInterceptor = scope.get<AddCookieInterceptor>(),
            requestInterceptor = scope.get<RequestInterceptor>(),
            receivedCookieInterceptor = scope.get<ReceivedCookieInterceptor>(),
            interceptor = scope.get<AuthInterceptor>(),
            clientConfigurationProvider = scope.get<ClientConfigurationProvider>(),
            loggerInterceptor = LogInterceptor(scope.get<OMTVLoggerInterface>(), scope.get<PreferenceService>()),
            noConnectionInterceptor = scope.get<NoConnectionInterceptor>(),
        )
}
