/*
 * Builds a GetLiveInfoUseCase for Koin around the ChannelRepository found in the scope that
 * resolves it.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLiveInfoUseCaseFactory : Function2<Scope, DefinitionParameters, GetLiveInfoUseCase> {
    /**
     * The definition parameters are ignored, so callers cannot pass values into this use case.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLiveInfoUseCase = GetLiveInfoUseCase(scope.get<ChannelRepository>(ChannelRepository::class, null, null))
}
