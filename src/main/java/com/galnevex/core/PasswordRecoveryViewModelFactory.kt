/*
 * Produces PasswordRecoveryViewModel for Koin from four use cases resolved out of the calling
 * scope: the ask, validate code and change recovery steps, and the remember use case.
 */
package com.galnevex.core

import com.galnevex.core.usecases.AskPasswordRecoveryUseCase
import com.galnevex.core.usecases.ChangePasswordRecoveryUseCase
import com.galnevex.core.usecases.GetRememberUseCase
import com.galnevex.core.usecases.ValidateCodePasswordRecoveryUseCase
import com.galnevex.core.viewmodels.PasswordRecoveryViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PasswordRecoveryViewModelFactory :
    Function2<Scope, DefinitionParameters, PasswordRecoveryViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): PasswordRecoveryViewModel {
        // The recovery steps go in as ask, validate, change, matching the constructor's positions,
        // and every call returns a new view model.
        return PasswordRecoveryViewModel(
            scope.get<AskPasswordRecoveryUseCase>(),
            scope.get<ValidateCodePasswordRecoveryUseCase>(),
            scope.get<ChangePasswordRecoveryUseCase>(),
            scope.get<GetRememberUseCase>()
        )
    }
}
