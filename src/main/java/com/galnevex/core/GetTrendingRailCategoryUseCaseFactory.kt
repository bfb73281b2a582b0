/*
 * Builds a GetTrendingRailCategoryUseCase for Koin from a SearchRepository, a GetChannelUseCase, a
 * ValidateProgramCatchUp and a ClientConfigurationProvider, all taken from the requesting scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetTrendingRailCategoryUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTrendingRailCategoryUseCaseFactory :
    (Scope, DefinitionParameters) -> GetTrendingRailCategoryUseCase {
    /**
     * GetChannelUseCase is itself resolved through Koin, so it needs its own definition reachable
     * from this scope. The four arguments are passed by position.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): GetTrendingRailCategoryUseCase =
        GetTrendingRailCategoryUseCase(
            factory.get<SearchRepository>(), factory.get<GetChannelUseCase>(),
            factory.get<ValidateProgramCatchUp>(), factory.get<ClientConfigurationProvider>(),
        )

}
