/*
 * Produces an AddContentToFavouritesUseCase for Koin, wired to the ChannelRepository resolved from
 * the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.network.cloud.repository.ChannelRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddContentToFavouritesFactory : Function2<Scope, DefinitionParameters, AddContentToFavouritesUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): AddContentToFavouritesUseCase {
        // The use case gets whichever ChannelRepository instance Koin returns, which is shared
        // with GetProfileFavouriteUseCase only if the repository is registered as a single.
        return AddContentToFavouritesUseCase(scope.get(ChannelRepository::class))
    }

}
