/*
 * Builds a GetAvatarsUseCase with its single dependency resolved from the Koin scope; the
 * definition parameters play no part.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetAvatarsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAvatarsUseCaseFactory : (Scope, DefinitionParameters) -> GetAvatarsUseCase {
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        GetAvatarsUseCase(scope.get())
}
