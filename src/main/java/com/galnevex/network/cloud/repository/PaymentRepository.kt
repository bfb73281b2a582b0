/*
 * Declares payment-side calls: payment method and card lookups, purchase PIN update and reset,
 * order history, subscription cancel, purchase refresh and paying an offer. Most calls return a
 * Flow.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.UpdatePurchasePinRequest
import com.galnevex.common.domain.login.UserOrderHistoryRequest
import com.galnevex.common.domain.payments.PaymentUserMethod
import com.galnevex.common.domain.payments.UserOrderHistory
import com.galnevex.common.domain.payments.VODUserCard
import com.galnevex.common.domain.subscription.SimpleResponse
import kotlinx.coroutines.flow.Flow

interface PaymentRepository {
  suspend fun getPaymentUserMethod(): Flow<PaymentUserMethod?>

  suspend fun getUserVodCard(): Flow<List<VODUserCard>?>

  suspend fun updatePurchasePin(updatePurchasePinRequest: UpdatePurchasePinRequest): Flow<SimpleResponse?>

  suspend fun resetPurchasePin(): Flow<SimpleResponse?>

  /**
   * This is the only method here that returns its list directly rather than as a Flow, so the
   * whole result is ready when the call resumes.
   */
  suspend fun getUserOrderHistory(userOrderHistoryRequest: UserOrderHistoryRequest): List<UserOrderHistory?>

  suspend fun cancelSubscription(productId: String): Flow<BaseResponseApi?>

  /**
   * This and payOffer emit Unit, so only completion or an exception carries their outcome.
   */
  suspend fun purchaseStatusRefreshed(productId: String): Flow<Unit>

  suspend fun payOffer(offerId: String, offerPrice: Double): Flow<Unit>
}
