/*
 * Koin definition function that builds a GetFiltersRailsUseCase from whatever scope invokes it.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetFiltersRailsUseCase
import com.galnevex.network.cloud.repository.RailsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFiltersRailsUseCaseFactory : (Scope, DefinitionParameters) -> GetFiltersRailsUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters): GetFiltersRailsUseCase {
        // Each call makes a new instance, and the lookup throws if no RailsRepository can be
        // resolved.
        return GetFiltersRailsUseCase(factory.get<RailsRepository>())
    }
}
