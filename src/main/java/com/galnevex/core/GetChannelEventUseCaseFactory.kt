/*
 * Builds a GetChannelEventUseCase from the channel and extra-info repositories in the Koin scope,
 * ignoring the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetChannelEventUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetChannelEventUseCaseFactory :
    (Scope, DefinitionParameters) -> GetChannelEventUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetChannelEventUseCase {
        // Both repositories are resolved by type without a qualifier, the channel repository
        // first, and a missing definition makes Koin throw here.
        return GetChannelEventUseCase(
            scope.get<ChannelRepository>(ChannelRepository::class, null, null),
            scope.get<ExtraInfoRepository>(ExtraInfoRepository::class, null, null)
        )
    }
}
