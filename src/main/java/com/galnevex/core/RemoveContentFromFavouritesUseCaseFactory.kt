/*
 * Builds a RemoveContentFromFavouritesUseCase for Koin, taking its one ChannelRepository from the
 * given scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveContentFromFavouritesUseCaseFactory : Function2<Scope, DefinitionParameters, RemoveContentFromFavouritesUseCase> {
    /**
     * The parameters argument is never read, so every call builds a new use case with the same
     * kind of dependency.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveContentFromFavouritesUseCase {
        return RemoveContentFromFavouritesUseCase(scope.get<ChannelRepository>())
    }
}
