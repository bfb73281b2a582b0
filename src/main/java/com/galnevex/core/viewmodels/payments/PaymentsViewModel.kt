/*
 * Receives payment-related use cases and the preference service through its constructor but has no
 * body. Screens therefore reach only the state, one-shot events and error LiveData it inherits
 * from ViewModalBase, and none of the injected use cases is exposed.
 */
package com.galnevex.core.viewmodels.payments

import com.galnevex.core.usecases.GetMemberIdUseCase
import com.galnevex.core.usecases.GetUserCreditUseCase
import com.galnevex.core.usecases.GetUserPaymentMethodUseCase
import com.galnevex.core.usecases.GetUserVodCardsUseCase
import com.galnevex.core.usecases.ResetPurchasePinUseCase
import com.galnevex.core.usecases.UpdatePurchasePinUseCase
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.viewmodels.ViewModalBase

class PaymentsViewModel(
    private val getMemberIdUseCase: GetMemberIdUseCase,
    private val getUserVodCardsUseCase: GetUserVodCardsUseCase,
    private val getUserPaymentMethodUseCase: GetUserPaymentMethodUseCase,
    private val resetPurchasePinUseCase: ResetPurchasePinUseCase,
    private val updatePurchasePinUseCase: UpdatePurchasePinUseCase,
    private val getUserCreditUseCase: GetUserCreditUseCase,
    private val preferenceService: PreferenceService
) : ViewModalBase()
