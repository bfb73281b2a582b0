/*
 * Builds a GetNextEventUseCase from the program, channel and pay-per-view repositories held in the
 * Koin scope it is given, and never reads the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetNextEventUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetNextEventUseCaseFactory :
    (Scope, DefinitionParameters) -> GetNextEventUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetNextEventUseCase {
        // Each get resolves by class with no qualifier or parameters, in argument order, and a
        // missing definition makes Koin throw.
        return GetNextEventUseCase(
            scope.get<ProgramRepository>(ProgramRepository::class, null, null),
            scope.get<ChannelRepository>(ChannelRepository::class, null, null),
            scope.get<PayPerViewRepository>(PayPerViewRepository::class, null, null)
        )
    }
}
