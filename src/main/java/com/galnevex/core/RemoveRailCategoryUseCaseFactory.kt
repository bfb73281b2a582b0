/*
 * Produces a RemoveRailCategoryUseCase backed by the RailsRepository that the given Koin scope
 * resolves.
 */
package com.galnevex.core

import com.galnevex.core.usecases.RemoveRailCategoryUseCase
import com.galnevex.network.cloud.repository.RailsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoveRailCategoryUseCaseFactory: (Scope, DefinitionParameters) -> RemoveRailCategoryUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveRailCategoryUseCase {
        // A new use case object comes back on every invoke, while the repository's lifetime
        // follows how that type is registered.
        return RemoveRailCategoryUseCase(scope.get<RailsRepository>())
    }
}
