/*
 * Creates a GetTrendingRailsInfoUseCase for Koin, passing it the SearchRepository resolved from
 * the requesting scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetTrendingRailsInfoUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTrendingRailsInfoUseCaseFactory : (Scope, DefinitionParameters) -> GetTrendingRailsInfoUseCase {
    /**
     * Only the scope is used, and the definition parameters are not read.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): GetTrendingRailsInfoUseCase =
        GetTrendingRailsInfoUseCase(factory.get<SearchRepository>())
}
