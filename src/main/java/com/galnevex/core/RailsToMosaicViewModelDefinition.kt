/*
 * Creates a RailsToMosaicViewModel for Koin, injecting the service plan items use case taken from
 * the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetServicePlanItemsUseCase
import com.galnevex.core.viewmodels.railsFragmentViewModel.RailsToMosaicViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RailsToMosaicViewModelDefinition : Function2<Scope, DefinitionParameters, RailsToMosaicViewModel> {
    /**
     * A new view model is constructed on every invoke; only its dependency comes from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RailsToMosaicViewModel = RailsToMosaicViewModel(
            scope.get<GetServicePlanItemsUseCase>()
    )

}
