/*
 * Creates a GetFullProgramPageInfoUseCase, handing it the channel repository, the extra-info
 * repository and the client configuration provider resolved from the Koin scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.GetFullProgramPageInfoUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFullProgramPageInfoUseCaseFactory :
    (Scope, DefinitionParameters) -> GetFullProgramPageInfoUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFullProgramPageInfoUseCase {
        // The provider comes from com.galnevex.common.domain rather than from the network
        // repositories, yet it is resolved the same way, by type with no qualifier or parameters.
        return GetFullProgramPageInfoUseCase(
            scope.get<ChannelRepository>(ChannelRepository::class, null, null),
            scope.get<ExtraInfoRepository>(ExtraInfoRepository::class, null, null),
            scope.get<ClientConfigurationProvider>(ClientConfigurationProvider::class, null, null)
        )
    }
}
