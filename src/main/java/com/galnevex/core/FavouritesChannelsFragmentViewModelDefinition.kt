/*
 * Builds a FavouritesChannelsFragmentViewModel for Koin. It combines the use cases that read
 * channels with their favourite flags, add and remove favourites, and fetch favourite channels
 * with the ClientConfigurationProvider, all of them resolved from the current scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.GetChannelsWithFavouritesUseCase
import com.galnevex.core.usecases.GetFavouritesChannelsUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.core.viewmodels.FavouritesChannelsFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavouritesChannelsFragmentViewModelDefinition : Function2<Scope, DefinitionParameters,
 FavouritesChannelsFragmentViewModel> {
    /**
     * The five lookups run in constructor order, each asking for the default binding of its class
     * with no parameters. The definition parameters are unused, so the fragment can request this
     * view model without passing anything.
     */
    override operator fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): FavouritesChannelsFragmentViewModel = FavouritesChannelsFragmentViewModel(
        scope.get(GetChannelsWithFavouritesUseCase::class, null, null)
        ,scope.get(AddContentToFavouritesUseCase::class, null, null),
        scope.get(RemoveContentFromFavouritesUseCase::class, null, null),
        scope.get(GetFavouritesChannelsUseCase::class, null, null),
        scope.get(ClientConfigurationProvider::class, null, null)
    )
}
