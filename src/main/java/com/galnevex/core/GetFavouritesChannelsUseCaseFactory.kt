/*
 * Builds a GetFavouritesChannelsUseCase for Koin from the FavouriteChannelsRepository in the
 * requesting scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetFavouritesChannelsUseCase
import com.galnevex.network.cloud.repository.FavouriteChannelsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFavouritesChannelsUseCaseFactory : (Scope, DefinitionParameters) -> GetFavouritesChannelsUseCase {
    /**
     * The parameters are ignored, a new use case is built on each call, and get throws if the
     * repository is not defined.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): GetFavouritesChannelsUseCase =
        GetFavouritesChannelsUseCase(
            factory.get<FavouriteChannelsRepository>(),
        )
}
