/*
 * Produces a GetListByFilterExternalIdUseCase over the ChannelRepository pulled from the Koin
 * scope, the same repository type that several other factories here also inject.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetListByFilterExternalIdUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetListByFilterExternalIdUseCaseFactory: (Scope, DefinitionParameters) -> GetListByFilterExternalIdUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetListByFilterExternalIdUseCase {
        return GetListByFilterExternalIdUseCase(scope.get<ChannelRepository>())
    }
}
