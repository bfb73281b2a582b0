/*
 * Wraps the logout use case's callback in a flow that emits one BaseResponseApi and then
 * completes. The reply text is parsed twice: first into a JsonObject, then from that object's JSON
 * text into the typed response using the injected Gson. Any exception during parsing is logged and
 * turned into a FAILURE response, so collectors still receive a value whenever the callback runs.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.profile.LogoutUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.IntercomInterface
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.network.cloud.datasource.LogoutRemoteDataSource
import com.galnevex.network.mediakind.calls.LogoutApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class LogoutRemoteDataSourceImpl constructor(
    private val logoutApi: LogoutApi,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val intercomInterface: IntercomInterface,
    val gson : Gson
) : LogoutRemoteDataSource {

    override suspend fun doLogout(token: String): Flow<BaseResponseApi> {
        return callbackFlow {

            LogoutUseCase().invoke {
                try {
                    val jsonObject: JsonObject =
                        com.google.gson.Gson().fromJson(it, JsonObject::class.java)

                    val result = gson.fromJson<BaseResponseApi>(
                        jsonObject.toString(),
                        object : TypeToken<BaseResponseApi>() {}.type
                    );
                    trySend(result)
                    // Closing the channel lets awaitClose below return, which completes the flow
                    // after its single value.
                    channel.close();
                } catch (e: Exception) {
                    Timber.e("LogoutException: $e")
                    // Builds a response with an empty first field and FAILURE status, so callers
                    // can check the status instead of handling an exception.
                    val failResult = BaseResponseApi(ResponseAttr("","FAILURE"));
                    trySend(failResult)
                    channel.close()
                }
            }

            // Suspends the producer until the callback closes the channel. Without it,
            // callbackFlow throws an IllegalStateException as soon as the block returns.
            awaitClose { }
        }
    }

}
