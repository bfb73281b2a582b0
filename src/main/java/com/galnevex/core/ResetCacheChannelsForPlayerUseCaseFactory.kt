/*
 * Creates ResetCacheChannelsForPlayerUseCase for Koin, resolving its single constructor dependency
 * from the given scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ResetCacheChannelsForPlayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetCacheChannelsForPlayerUseCaseFactory: Function2<Scope, DefinitionParameters, ResetCacheChannelsForPlayerUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ResetCacheChannelsForPlayerUseCase {
        // Resolution throws if the scope has no matching definition.
        return ResetCacheChannelsForPlayerUseCase(
            scope.get()
        )
    }
}
