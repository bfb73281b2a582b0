/*
 * Builds a UserOrderHistoryViewModel for Koin from a single order history use case resolved from
 * the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetUserPaymentOrderHistoryUseCase
import com.galnevex.core.viewmodels.payments.UserOrderHistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserOrderHistoryViewModelDefinition : Function2<Scope, DefinitionParameters, UserOrderHistoryViewModel> {
    /**
     * If no GetUserPaymentOrderHistoryUseCase definition is reachable from this scope, the lookup
     * fails and no view model is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserOrderHistoryViewModel = UserOrderHistoryViewModel(
            scope.get<GetUserPaymentOrderHistoryUseCase>()
    )

}
