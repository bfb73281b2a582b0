/*
 * Builds a ResetCacheUseCase by resolving all eight constructor arguments from the Koin scope; the
 * definition parameters passed in are never read.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ResetCacheUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetCacheUseCaseFactory : (Scope, DefinitionParameters) -> ResetCacheUseCase {
    /**
     * If any argument type has no definition in scope, Koin's get() throws.
     */
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        ResetCacheUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
