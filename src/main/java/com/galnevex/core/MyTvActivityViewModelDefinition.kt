/*
 * Creates a MyTvActivityViewModel from the categories use case and the live-info use case, both
 * resolved from the scope without qualifiers.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetCategoriesUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.viewmodels.MyTvActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyTvActivityViewModelDefinition :
    Function2<Scope, DefinitionParameters, MyTvActivityViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyTvActivityViewModel {
        // Argument order follows the constructor, with categories first and live info second.
        return MyTvActivityViewModel(
            scope.get(GetCategoriesUseCase::class, null, null),
            scope.get(GetLiveInfoUseCase::class, null, null)

        )
    }
}
