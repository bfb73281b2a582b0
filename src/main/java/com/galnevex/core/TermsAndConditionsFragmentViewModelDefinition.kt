/*
 * Koin definition that returns a new TermsAndConditionsFragmentViewModel built on the
 * GetTermsAndConditionsUseCase resolved from the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetTermsAndConditionsUseCase
import com.galnevex.core.viewmodels.TermsAndConditionsFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TermsAndConditionsFragmentViewModelDefinition : (Scope, DefinitionParameters) -> TermsAndConditionsFragmentViewModel {
    /**
     * Nothing is read from the DefinitionParameters, and a missing use case definition makes Koin
     * throw.
     */
    override fun invoke(viewModel: Scope, it: DefinitionParameters): TermsAndConditionsFragmentViewModel {
        return TermsAndConditionsFragmentViewModel(
            viewModel.get(GetTermsAndConditionsUseCase::class, null, null)
        )
    }

}
