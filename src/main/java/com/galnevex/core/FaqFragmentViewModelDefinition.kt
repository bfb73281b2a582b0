/*
 * Koin definition that creates a FaqFragmentViewModel, resolving its one dependency,
 * GetFaqUseCase, from the given scope and ignoring any definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetFaqUseCase
import com.galnevex.core.viewmodels.FaqFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FaqFragmentViewModelDefinition : (Scope, DefinitionParameters) -> FaqFragmentViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): FaqFragmentViewModel {
        return FaqFragmentViewModel(
            viewModel.get(GetFaqUseCase::class, null, null)
        )
    }

}
