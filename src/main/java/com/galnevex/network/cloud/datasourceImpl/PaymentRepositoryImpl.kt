/*
 * Exposes payment data from the data source through the PaymentRepository contract, mostly as
 * Flows. Card, payment-method and PIN-reset calls run the data source call at once and wrap its
 * single result in a one-item flow. Offer payment, cancellation and purchase-status refresh hand
 * back the data source's own flow unchanged. Updating the purchase PIN is the only step that also
 * writes local state, copying a successful change into preferences.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.UpdatePurchasePinRequest
import com.galnevex.common.domain.login.UserOrderHistoryRequest
import com.galnevex.common.domain.payments.PaymentUserMethod
import com.galnevex.common.domain.payments.UserOrderHistory
import com.galnevex.common.domain.payments.VODUserCard
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.datasource.PaymentRepositoryDataSource
import com.galnevex.network.cloud.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class PaymentRepositoryImpl(
    private val paymentRepositoryDataSource: PaymentRepositoryDataSource,
    private val preferenceService: PreferenceService
) : PaymentRepository {

    /**
     * The data source call runs when this function is invoked, not when the returned flow is
     * collected, so a failure is thrown here rather than inside the flow.
     */
    override suspend fun getUserVodCard(): Flow<List<VODUserCard>> {
        return flowOf(paymentRepositoryDataSource.getUserVodCards())
    }

    override suspend fun getPaymentUserMethod(): Flow<PaymentUserMethod> =
        flowOf(paymentRepositoryDataSource.getPaymentMethod())

    override suspend fun resetPurchasePin(): Flow<SimpleResponse> =
        flowOf(paymentRepositoryDataSource.resetPurchasePin())

    override suspend fun updatePurchasePin(updatePurchasePinRequest: UpdatePurchasePinRequest): Flow<SimpleResponse> {
        val result = paymentRepositoryDataSource.updatePurchasePin(updatePurchasePinRequest)

        // Only a successful result overwrites the stored PIN; after a failed update the saved
        // "purchase_pin" stays as it was, and the result is still returned.
        if (result.success) {
            preferenceService.savePreference(
                "purchase_pin", updatePurchasePinRequest.newPin
            )
        }
        return flowOf(result)
    }

    /**
     * Unlike the other reads, this returns the list directly rather than wrapping it in a flow.
     */
    override suspend fun getUserOrderHistory(userOrderHistoryRequest: UserOrderHistoryRequest): List<UserOrderHistory> {
        return paymentRepositoryDataSource.getUserOrderHistory(userOrderHistoryRequest)
    }

    override suspend fun payOffer(offerId: String, offerPrice: Double): Flow<Unit> =
        paymentRepositoryDataSource.payOffer(offerId, offerPrice)

    override suspend fun cancelSubscription(productId: String): Flow<BaseResponseApi> =
        paymentRepositoryDataSource.cancelSubscription(productId)

    override suspend fun purchaseStatusRefreshed(productId: String): Flow<Unit> =
        paymentRepositoryDataSource.purchaseStatusRefreshed(productId)
}
