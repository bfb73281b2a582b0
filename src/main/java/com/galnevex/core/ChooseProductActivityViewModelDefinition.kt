/*
 * Creates a ChooseProductActivityViewModel with PostDevicesBranUseCase as its single dependency,
 * looked up unqualified in the Koin scope each time the container invokes this definition.
 */
package com.galnevex.core

import com.galnevex.core.usecases.PostDevicesBranUseCase
import com.galnevex.core.viewmodels.ChooseProductActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChooseProductActivityViewModelDefinition :
    Function2<Scope, DefinitionParameters, ChooseProductActivityViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChooseProductActivityViewModel {
        return ChooseProductActivityViewModel(
            scope.get(PostDevicesBranUseCase::class, null, null)
        )
    }
}
