/*
 * Supplies the Retrofit instance as a Koin definition function, combining the client configuration
 * and HTTP client resolved from the scope with a Gson set up for the MEDIAKIND client.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.network.cloud.retrofit.ApiFactory
import com.galnevex.network.mediakind.serializer.createGson
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RetrofitFactory: (Scope, DefinitionParameters) -> Retrofit {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit {
       // Both dependencies must already be registered in the scope, or resolving them fails.
       return ApiFactory.createRetrofit(
           scope.get<ClientConfigurationProvider>(),
           scope.get<OkHttpClient>(),
           createGson(Client.MEDIAKIND)
       )
    }
}
