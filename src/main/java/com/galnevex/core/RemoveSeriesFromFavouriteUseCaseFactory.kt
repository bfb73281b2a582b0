/*
 * Supplies RemoveSeriesFromFavouriteUseCase with the ChannelRepository found in the given Koin
 * scope, without using the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.RemoveSeriesFromFavouriteUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveSeriesFromFavouriteUseCaseFactory :
    (Scope, DefinitionParameters) -> RemoveSeriesFromFavouriteUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveSeriesFromFavouriteUseCase {
        // The repository is looked up without a qualifier, so whichever ChannelRepository the
        // scope resolves by type is the one passed in.
        return RemoveSeriesFromFavouriteUseCase(
            scope.get<ChannelRepository>(ChannelRepository::class, null, null)
        )
    }
}
