/*
 * Builds an AccountSettingsViewModel from three use cases found in a Koin scope; the object itself
 * is the definition function, so it fits wherever Koin expects a (Scope, DefinitionParameters)
 * lambda.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteAccountUseCase
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetAccountConfigUseCase
import com.galnevex.core.viewmodels.AccountSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountSettingsViewModelDefinition : (Scope, DefinitionParameters) -> AccountSettingsViewModel {
    /**
     * The DefinitionParameters argument is ignored, so parameters supplied at injection time have
     * no effect.
     */
    override fun invoke(viewModel: Scope, it: DefinitionParameters): AccountSettingsViewModel {
        return AccountSettingsViewModel(
            viewModel.get(GetAccountConfigUseCase::class, null, null),
            viewModel.get(DeleteAccountUseCase::class, null, null),
            viewModel.get(DoLogoutUseCase::class, null, null)
        )
    }

}
