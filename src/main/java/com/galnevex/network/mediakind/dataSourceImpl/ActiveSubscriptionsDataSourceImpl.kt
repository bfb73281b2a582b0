/*
 * Fetches active subscriptions through a use-case callback and exposes the single JSON reply as a
 * flow. The callback decodes the "response" array into models, maps them to domain subscriptions,
 * emits once and closes the channel, so a collector gets one list and then completion.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetActiveSubscriptionsUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.subscription.ActiveSubscription
import com.galnevex.network.cloud.repository.ActiveSubscriptionsDataSource
import com.galnevex.network.mediakind.domain.model.ActiveSubscriptionModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ActiveSubscriptionsDataSourceImpl : ActiveSubscriptionsDataSource {
    override fun getActiveSubscriptions(): Flow<List<ActiveSubscription>> {
        return callbackFlow {
            GetActiveSubscriptionsUseCase()
                .invoke { jsonResult ->
                    val jsonObject = Gson().fromJson(jsonResult, JsonObject::class.java)
                    // Errors while decoding the response array are caught here and turned into a
                    // failed Result.
                    val result = try {
                        Result.success(
                            Gson().fromJson<List<ActiveSubscriptionModel>>(
                                jsonObject["response"].toString(),
                                object : TypeToken<List<ActiveSubscriptionModel>>() {}.type,
                            )
                        )
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    if (result.isSuccess) {
                        trySend(result.getOrThrow().map { it.toDomain() })
                    }
                    val exception = result.exceptionOrNull()
                    // After a failed decode the collector still gets one value, an empty list, so
                    // a decode error looks the same as having no subscriptions.
                    if (exception != null) {
                        trySend(emptyList())
                    }
                    // A single response completes the flow
                    channel.close()
                }
            // Keeps the flow open until the callback closes the channel or the collector cancels.
            awaitClose()
        }
    }
}
