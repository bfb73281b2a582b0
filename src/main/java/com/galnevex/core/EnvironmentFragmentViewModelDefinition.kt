/*
 * Supplies Koin with an EnvironmentFragmentViewModel built from the environment lookup, database
 * clearing and logout use cases plus the PreferenceService, all resolved from the calling scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.ClearAllDBUseCase
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetEnvironmentUseCase
import com.galnevex.core.viewmodels.EnvironmentFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EnvironmentFragmentViewModelDefinition : (Scope, DefinitionParameters) -> EnvironmentFragmentViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): EnvironmentFragmentViewModel {
        // Lookups run in argument order, so if an earlier type has no definition Koin throws
        // before the later ones are looked up.
        return EnvironmentFragmentViewModel(
            viewModel.get(GetEnvironmentUseCase::class, null, null),
            viewModel.get(ClearAllDBUseCase::class, null, null),
            viewModel.get(DoLogoutUseCase::class, null, null),
            viewModel.get(PreferenceService::class, null, null)
        )
    }

}
