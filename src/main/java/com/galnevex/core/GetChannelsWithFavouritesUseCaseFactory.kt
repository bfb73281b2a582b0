/*
 * Creates a GetChannelsWithFavouritesUseCase from two dependencies resolved in the Koin scope by
 * the type each constructor position expects.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetChannelsWithFavouritesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetChannelsWithFavouritesUseCaseFactory :
    (Scope, DefinitionParameters) -> GetChannelsWithFavouritesUseCase {
    /**
     * The definition parameters are ignored.
     */
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        GetChannelsWithFavouritesUseCase(
            scope.get(),
            scope.get()
        )
}
