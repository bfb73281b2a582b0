/*
 * Creates EpisodesHolderViewModel from the Koin scope, wiring in the add and remove favourites use
 * cases and the MyFavouriteListChangedFlow, which the info page factory also requests.
 */
package com.galnevex.core

import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.core.viewmodels.infopages.EpisodesHolderViewModel
import com.galnevex.core.viewmodels.sharedFlow.MyFavouriteListChangedFlow

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EpisodesHolderViewModelFactory :
    Function2<Scope, DefinitionParameters, EpisodesHolderViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): EpisodesHolderViewModel {
        // Whether both view models get one shared flow instance depends on how the flow is
        // declared in the module, not on this call.
        return EpisodesHolderViewModel(
            scope.get<AddContentToFavouritesUseCase>(),
            scope.get<RemoveContentFromFavouritesUseCase>(),
            scope.get<MyFavouriteListChangedFlow>()
        )
    }
}
