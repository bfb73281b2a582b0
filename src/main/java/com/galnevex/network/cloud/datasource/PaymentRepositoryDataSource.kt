/*
 * Declares remote payment operations: paying an offer, cancelling or refreshing a subscription,
 * and reading the payment method, order history and VOD cards or changing the purchase PIN. The
 * first three return a Flow. The remaining five return their values straight from the suspend
 * call, so callers get them without collecting anything.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.UpdatePurchasePinRequest
import com.galnevex.common.domain.login.UserOrderHistoryRequest
import com.galnevex.common.domain.payments.PaymentUserMethod
import com.galnevex.common.domain.payments.UserOrderHistory
import com.galnevex.common.domain.payments.VODUserCard
import com.galnevex.common.domain.subscription.SimpleResponse
import kotlinx.coroutines.flow.Flow

interface PaymentRepositoryDataSource {

    suspend fun payOffer(offerId: String, offerPrice: Double): Flow<Unit>
    suspend fun cancelSubscription(productId: String): Flow<BaseResponseApi>
    suspend fun purchaseStatusRefreshed(productId: String): Flow<Unit>
    suspend fun getPaymentMethod(): PaymentUserMethod
    suspend fun getUserOrderHistory(userOrderHistoryRequest: UserOrderHistoryRequest) : List<UserOrderHistory>
    suspend fun getUserVodCards(): List<VODUserCard>
    suspend fun updatePurchasePin(updatePurchasePinRequest: UpdatePurchasePinRequest): SimpleResponse
    suspend fun resetPurchasePin(): SimpleResponse
}
