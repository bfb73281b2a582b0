/*
 * Builds a GetExtraInfoUseCase for Koin by resolving an extra-info repository and a channel
 * repository from the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetExtraInfoUseCaseFactory : Function2<Scope, DefinitionParameters, GetExtraInfoUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetExtraInfoUseCase {
        // The constructor takes the extra-info repository first and the channel repository second,
        // so this order must match it; parameters is unused.
        return GetExtraInfoUseCase(scope.get<ExtraInfoRepository>(), scope.get<ChannelRepository>())
    }
}
