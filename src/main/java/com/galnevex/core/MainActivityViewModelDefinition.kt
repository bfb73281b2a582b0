/*
 * Creates the MainActivityViewModel for Koin from the bottom bar, menu section and logout use
 * cases found in the scope it receives.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetBottomBarElementsUseCase
import com.galnevex.core.usecases.GetMenuSectionsUseCase
import com.galnevex.core.viewmodels.MainActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainActivityViewModelDefinition : (Scope, DefinitionParameters) -> MainActivityViewModel {
    /**
     * Lookups use no qualifier, so the unnamed binding of each use case is injected, and the
     * argument order follows the constructor.
     */
    override fun invoke(viewModel: Scope, it: DefinitionParameters): MainActivityViewModel {
        return MainActivityViewModel(
            viewModel.get(GetBottomBarElementsUseCase::class, null, null),
            viewModel.get(GetMenuSectionsUseCase::class, null, null),
            viewModel.get(DoLogoutUseCase::class, null, null)
        )
    }

}
