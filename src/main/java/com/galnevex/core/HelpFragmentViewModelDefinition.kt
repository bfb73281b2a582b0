/*
 * Koin definition that builds a HelpFragmentViewModel around the GetHelpOptionsUseCase resolved
 * from the scope; definition parameters passed by the caller are ignored.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetHelpOptionsUseCase
import com.galnevex.core.viewmodels.HelpFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HelpFragmentViewModelDefinition : (Scope, DefinitionParameters) -> HelpFragmentViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): HelpFragmentViewModel {
        return HelpFragmentViewModel(
            viewModel.get(GetHelpOptionsUseCase::class, null, null)
        )
    }

}
