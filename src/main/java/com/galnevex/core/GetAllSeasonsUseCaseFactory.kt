/*
 * Koin definition function that builds a GetAllSeasonsUseCase from the scope it is invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetAllSeasonsUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllSeasonsUseCaseFactory : (Scope, DefinitionParameters) -> GetAllSeasonsUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters): GetAllSeasonsUseCase {
        // Each call makes a new instance, and the lookup throws if no ChannelRepository can be
        // resolved.
        return GetAllSeasonsUseCase(factory.get<ChannelRepository>())
    }
}
