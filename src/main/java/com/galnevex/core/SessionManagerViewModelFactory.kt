/*
 * Creates SessionManagerViewModel for Koin from the open and close session use cases and the
 * PreferenceService, the same service type the coupons factory requests.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.CloseSessionUseCase
import com.galnevex.core.usecases.OpenSessionUseCase
import com.galnevex.core.viewmodels.SessionManagerViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SessionManagerViewModelFactory :
    Function2<Scope, DefinitionParameters, SessionManagerViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): SessionManagerViewModel {
        // Dependencies are resolved in argument order before construction.
        return SessionManagerViewModel(
            scope.get<OpenSessionUseCase>(),
            scope.get<CloseSessionUseCase>(),
            scope.get<PreferenceService>()
        )
    }
}
