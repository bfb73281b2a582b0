/*
 * Creates a GetProfileWishlistUseCase from a single dependency resolved from the given Koin scope;
 * the definition parameters are unused.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetProfileWishlistUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProfileWishlistUseCaseFactory : (Scope, DefinitionParameters) -> GetProfileWishlistUseCase {
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        GetProfileWishlistUseCase(scope.get())
}
