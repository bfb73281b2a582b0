/*
 * Takes the use cases for discount lists, single discounts and client data, plus the preference
 * service. It declares no members of its own beyond ViewModalBase's state and events.
 */
package com.galnevex.core.viewmodels.payments

import com.galnevex.core.usecases.GetClientDataUseCase
import com.galnevex.core.usecases.GetDiscountListUseCase
import com.galnevex.core.usecases.GetDiscountUseCase
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.viewmodels.ViewModalBase

class CouponsViewModel(
    private val getDiscountListUseCase: GetDiscountListUseCase,
    private val getDiscountUseCase: GetDiscountUseCase,
    private val getClientDataUseCase: GetClientDataUseCase,
    private val preferenceService: PreferenceService
) : ViewModalBase()
