/*
 * Exposes subscription package data as flows. getPackage asks GetPackageInfoUseCase for a package
 * by external id, parses the JSON "response" field into HouseholdSubscriptionsServiceInfo with
 * Gson, emits its domain form once, and then closes. getSubscriptionOffers and getChannelPackages
 * each emit one empty list.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetPackageInfoUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.subscription.SubscriptionOfferRequest
import com.galnevex.network.cloud.datasource.SubscriptionOfferDataSource
import com.galnevex.network.mediakind.calls.SubscriptionsApi
import com.galnevex.network.mediakind.domain.model.HouseholdSubscriptionsServiceInfo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

class SubscriptionOfferDataSourceImpl(
    private val subscriptionsApi: SubscriptionsApi,
    private val provideLocale: ProvideLocale,
    private val preferenceService: PreferenceService
) : SubscriptionOfferDataSource {
    override suspend fun getPackage(request: SubscriptionOfferRequest): Flow<AbstractMediaElement> =
        callbackFlow {
            // A null packageExternalId is sent to the use case as an empty string.
            GetPackageInfoUseCase().invoke(request.packageExternalId?:""){ json ->
               val jsonObject: JsonObject = Gson().fromJson(json, JsonObject::class.java)
                val gson = Gson()
                val response = jsonObject.get("response").toString()
                // Parsing failures are captured so they can be reported as a missing package
                val result = Result.runCatching {
                    gson.fromJson<HouseholdSubscriptionsServiceInfo>(
                        response,
                        object : TypeToken<HouseholdSubscriptionsServiceInfo>() {}.type
                    )
                }
                result.onSuccess {
                    trySend(
                        it
                            .toDomain()
                    )
                }
                // Closing with an exception first makes the flow fail with "No Package Found" for
                // collectors. The next close call then does nothing, because the channel is
                // already closed. On success, only the plain close runs, so the flow completes
                // after one element.
                if (result.exceptionOrNull() != null) channel.close(Exception("No Package Found"))
                channel.close()
            }
            // This suspends until the callback closes the channel. Without it, callbackFlow would
            // end its block early and throw.
            awaitClose()
        }

    override suspend fun getSubscriptionOffers(request: SubscriptionOfferRequest): Flow<List<BlockElement>> =
        flow<List<BlockElement>> {
            // Collectors get exactly one empty list and then completion.
            emit(emptyList())
        }

    override suspend fun getChannelPackages(channelExternalId: String): Flow<List<AbstractMediaElement>> =
        flow<List<AbstractMediaElement>> {
            emit(emptyList())
        }
}
