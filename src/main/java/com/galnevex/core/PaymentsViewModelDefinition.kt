/*
 * Wires a PaymentsViewModel for Koin from six payment and purchase PIN use cases plus
 * PreferenceService, all fetched from the scope that invoke receives.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetMemberIdUseCase
import com.galnevex.core.usecases.GetUserCreditUseCase
import com.galnevex.core.usecases.GetUserPaymentMethodUseCase
import com.galnevex.core.usecases.GetUserVodCardsUseCase
import com.galnevex.core.usecases.ResetPurchasePinUseCase
import com.galnevex.core.usecases.UpdatePurchasePinUseCase
import com.galnevex.core.viewmodels.payments.PaymentsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentsViewModelDefinition : Function2<Scope, DefinitionParameters, PaymentsViewModel> {
    /**
     * PreferenceService is the only dependency that is not a use case. It comes from the same
     * scope, so the view model uses whatever instance that scope's definition yields rather than
     * creating its own.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentsViewModel = PaymentsViewModel(
            scope.get<GetMemberIdUseCase>(),
            scope.get<GetUserVodCardsUseCase>(),
            scope.get<GetUserPaymentMethodUseCase>(),
            scope.get<ResetPurchasePinUseCase>(),
            scope.get<UpdatePurchasePinUseCase>(),
            scope.get<GetUserCreditUseCase>(),
            scope.get<PreferenceService>()
    )

}
