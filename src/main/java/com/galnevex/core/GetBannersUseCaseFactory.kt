/*
 * Produces a GetBannersUseCase backed by the RailsRepository resolved from the Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetBannersUseCase
import com.galnevex.network.cloud.repository.RailsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBannersUseCaseFactory : (Scope, DefinitionParameters) -> GetBannersUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBannersUseCase {
        // Only the scope is consulted, and the definition parameters play no part in building the
        // use case.
        return GetBannersUseCase(
             scope.get<RailsRepository>(RailsRepository::class, null, null),
        )
    }
}
