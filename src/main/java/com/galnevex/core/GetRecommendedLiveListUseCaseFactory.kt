/*
 * Creates a GetRecommendedLiveListUseCase backed by the ChannelRepository resolved from the given
 * Koin scope, shaped as a Koin definition whose parameters go unused.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRecommendedLiveListUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetRecommendedLiveListUseCaseFactory: (Scope, DefinitionParameters) -> GetRecommendedLiveListUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRecommendedLiveListUseCase {
        return GetRecommendedLiveListUseCase(scope.get<ChannelRepository>())
    }
}
