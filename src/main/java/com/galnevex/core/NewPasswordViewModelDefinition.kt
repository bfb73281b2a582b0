/*
 * Builds a NewPasswordViewModel for Koin from the change-password and account-info use cases, both
 * resolved by class from the current scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetAccountInfoUseCase
import com.galnevex.core.usecases.GetChangePasswordUseCase
import com.galnevex.core.viewmodels.newPassword.NewPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewPasswordViewModelDefinition : Function2<Scope, DefinitionParameters, NewPasswordViewModel> {
    /**
     * The two lookups run in argument order and each uses Koin's default binding, with no
     * qualifier and no parameters. The definition parameters are left unused.
     */
    override operator fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): NewPasswordViewModel = NewPasswordViewModel(
        scope.get(GetChangePasswordUseCase::class,
                null, null),
        scope.get(GetAccountInfoUseCase::class,
                null, null)
    )
}
