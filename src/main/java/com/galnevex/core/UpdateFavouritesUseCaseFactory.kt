/*
 * Builds an UpdateFavouritesUseCase from a single dependency resolved from the Koin scope, without
 * reading the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.UpdateFavouritesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateFavouritesUseCaseFactory : (Scope, DefinitionParameters) -> UpdateFavouritesUseCase {
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        UpdateFavouritesUseCase(
            scope.get()
        )
}
