/*
 * Builds a GetExtendedInfoUseCase for Koin, taking its ChannelRepository from the scope that
 * resolves the definition.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetExtendedInfoUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetExtendedInfoUseCaseFactory : Function2<Scope, DefinitionParameters, GetExtendedInfoUseCase> {
    /**
     * Koin fails here if no default ChannelRepository binding exists; the parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetExtendedInfoUseCase = GetExtendedInfoUseCase(scope.get<ChannelRepository>(ChannelRepository::class, null, null))
}
