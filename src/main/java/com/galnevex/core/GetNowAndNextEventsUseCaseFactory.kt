/*
 * Wires a GetNowAndNextEventsUseCase to four dependencies taken from the Koin scope: the program,
 * channel and pay-per-view repositories plus the ValidateProgramCatchUp component.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetNowAndNextEventsUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetNowAndNextEventsUseCaseFactory: (Scope, DefinitionParameters) -> GetNowAndNextEventsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetNowAndNextEventsUseCase {
        // The program repository comes before the channel repository here, so keep that order
        // aligned with this use case's constructor.
        return GetNowAndNextEventsUseCase(scope.get<ProgramRepository>(),scope.get<ChannelRepository>(),scope.get<PayPerViewRepository>(),scope.get<ValidateProgramCatchUp>())
    }
}
