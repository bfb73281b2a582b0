/*
 * Builds a ClearDBUseCase whenever invoked, pulling its channel and program repositories from the
 * given Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ClearDBUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClearDBUseCaseFactory: (Scope, DefinitionParameters) -> ClearDBUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearDBUseCase {
        // Arguments are positional, so the channel repository must stay before the program
        // repository to match the constructor.
        return ClearDBUseCase(scope.get<ChannelRepository>(),scope.get<ProgramRepository>())
    }
}
