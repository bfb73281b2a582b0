/*
 * Builds GetChannelsForPlayerUseCase for Koin, resolving its only dependency from the scope passed
 * to invoke, and the definition parameters are unused.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetChannelsForPlayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetChannelsForPlayerUseCaseFactory : Function2<Scope, DefinitionParameters, GetChannelsForPlayerUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetChannelsForPlayerUseCase {
        return GetChannelsForPlayerUseCase(scope.get())
    }

}
