/*
 * Takes the payment order history use case and exposes only ViewModalBase's inherited state and
 * events.
 */
package com.galnevex.core.viewmodels.payments

import com.galnevex.core.usecases.GetUserPaymentOrderHistoryUseCase
import com.galnevex.core.viewmodels.ViewModalBase

class UserOrderHistoryViewModel(
    private val getUserPaymentOrderHistoryUseCase: GetUserPaymentOrderHistoryUseCase
) : ViewModalBase()
