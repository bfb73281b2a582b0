/*
 * Creates a GetRailCategoryUseCase on each call, wired to the RailsRepository found in the
 * supplied Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRailCategoryUseCase
import com.galnevex.network.cloud.repository.RailsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetRailCategoryUseCaseFactory: (Scope, DefinitionParameters) -> GetRailCategoryUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRailCategoryUseCase {
        // Koin's get throws if no RailsRepository definition is registered in the scope.
        return GetRailCategoryUseCase(scope.get<RailsRepository>())
    }
}
