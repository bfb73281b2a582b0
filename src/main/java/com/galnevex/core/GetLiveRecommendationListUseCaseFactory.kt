/*
 * Returns a new GetLiveRecommendationListUseCase each time it is invoked, backed by the
 * ChannelRepository resolved from the given Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetLiveRecommendationListUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetLiveRecommendationListUseCaseFactory: (Scope, DefinitionParameters) -> GetLiveRecommendationListUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLiveRecommendationListUseCase {
        // Fails with Koin's lookup error if the scope has no ChannelRepository.
        return GetLiveRecommendationListUseCase(scope.get<ChannelRepository>())
    }
}
