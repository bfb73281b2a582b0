/*
 * Builds a GetSeasonsUseCase for Koin using the ChannelRepository taken from the resolving scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSeasonsUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSeasonsUseCaseFactory : Function2<Scope, DefinitionParameters, GetSeasonsUseCase> {
    /**
     * Koin fails here if ChannelRepository has no default binding.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSeasonsUseCase = GetSeasonsUseCase(scope.get<ChannelRepository>(ChannelRepository::class, null, null))
}
