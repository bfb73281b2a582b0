/*
 * Provides the payment data source. Account queries such as cards, payment method, PIN and order
 * history return fixed defaults straight away. Paying an offer, cancelling a subscription and
 * refreshing purchase status instead wrap callback-based use cases in cold flows. Each of these
 * three flows starts its use case only when collected, parses the JSON callback text with the
 * injected Gson, emits one value and then closes.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.BssPurchasedFlowUseCase
import com.example.kmmlibrarysample.network.usecases.vod.CancelSubscriptionUseCase
import com.example.kmmlibrarysample.network.usecases.vod.PayOfferUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.login.UpdatePurchasePinRequest
import com.galnevex.common.domain.login.UserOrderHistoryRequest
import com.galnevex.common.domain.payments.PaymentUserMethod
import com.galnevex.common.domain.payments.UserOrderHistory
import com.galnevex.common.domain.payments.VODUserCard
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.datasource.PaymentRepositoryDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

class PaymentDataSourceImpl(private val gson: Gson) : PaymentRepositoryDataSource {

    override suspend fun getUserVodCards(): List<VODUserCard> {
        return emptyList()
    }

    override suspend fun getPaymentMethod(): PaymentUserMethod {
        return PaymentUserMethod()
    }

    override suspend fun updatePurchasePin(
        updatePurchasePinRequest: UpdatePurchasePinRequest
    ): SimpleResponse {
        return SimpleResponse(false)
    }

    override suspend fun resetPurchasePin(): SimpleResponse {
        return SimpleResponse(false)
    }

    override suspend fun getUserOrderHistory(
        userOrderHistoryRequest: UserOrderHistoryRequest
    ): List<UserOrderHistory> {
        return emptyList()
    }

    override suspend fun payOffer(offerId: String, offerPrice: Double): Flow<Unit> =
        callbackFlow {
            // A new use case is created for each collection, and its callback gets the raw
            // response text, which is parsed to a JsonObject only for logging.
            PayOfferUseCase().invoke(offerId, offerPrice) { response ->
                val finalResponse = gson.fromJson(response, JsonObject::class.java)

                Timber.d("PaymentDataSourceImpl_payOffer: $finalResponse")
                // Sending Unit and then closing makes the flow emit exactly one element and
                // complete, whatever the response contains.
                trySend(Unit)
                close()
            }

            // Suspends the producer until close() runs in the callback, because callbackFlow
            // throws if its block ends without awaitClose.
            awaitClose()
        }

    override suspend fun cancelSubscription(productId: String): Flow<BaseResponseApi> =
        callbackFlow {
            CancelSubscriptionUseCase().invoke(productId) { response ->
                val finalResponse = gson.fromJson(response, JsonObject::class.java)
                // The JsonObject is turned back into text so that it can be parsed a second time
                // into the typed response.
                val responseString = finalResponse.toString()

                // Because the cast sits inside runCatching, a payload that fails to map to
                // BaseResponseApi reaches the fallback below instead of escaping the callback.
                val parsedResponse = runCatching {
                    gson.fromJson(responseString, object : TypeToken<BaseResponseApi>() {}.type)
                        as BaseResponseApi
                }.onSuccess {
                    trySend(it)
                }

                // Fall back to an empty response when the payload can't be parsed
                if (parsedResponse.exceptionOrNull() != null){
                    trySend(BaseResponseApi(ResponseAttr()))
                }
                // Closing after either send ends the flow with exactly one element, on success or
                // on fallback.
                close()
            }

            awaitClose()
        }


    override suspend fun purchaseStatusRefreshed(productId: String): Flow<Unit> =
        callbackFlow {
            Timber.d("PaymentDataSourceImpl_purchaseStatusRefreshed for product: $productId")

            // Uses the same one-shot pattern as payOffer: the response is only logged, and the
            // Unit signals that the callback arrived.
            BssPurchasedFlowUseCase().invoke(productId) { response ->
                val finalResponse = gson.fromJson(response, JsonObject::class.java)
                Timber.d("PaymentDataSourceImpl_purchaseStatusRefreshed response: $finalResponse")

                trySend(Unit)
                close()
            }

            awaitClose()
        }
}
