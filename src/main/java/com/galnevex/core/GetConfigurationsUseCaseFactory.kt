/*
 * Builds a GetConfigurationsUseCase for Koin, resolving its only dependency,
 * ConfigurationInterface, from the calling scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetConfigurationsUseCase
import com.galnevex.network.db.datasource.ConfigurationInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetConfigurationsUseCaseFactory : (Scope, DefinitionParameters) -> GetConfigurationsUseCase {
    /**
     * The passed definition parameters are ignored, and get throws if no ConfigurationInterface
     * definition is registered.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): GetConfigurationsUseCase =
        GetConfigurationsUseCase(
            factory.get<ConfigurationInterface>(),
        )
}
