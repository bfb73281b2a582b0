/*
 * Builds a GetEpgEventsNoFlowUseCase for Koin by pulling its three collaborators, the program,
 * pay-per-view and catch-up validation repositories, from the scope that resolves the definition.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetEpgEventsNoFlowUseCase
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetEpgEventsNoFlowUseCaseFactory : Function2<Scope, DefinitionParameters, GetEpgEventsNoFlowUseCase> {
    /**
     * Arguments resolve left to right with no qualifier, so each type needs a default unqualified
     * binding; the incoming definition parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetEpgEventsNoFlowUseCase = GetEpgEventsNoFlowUseCase(scope.get<ProgramRepository>(ProgramRepository::class, null, null), scope.get<PayPerViewRepository>(PayPerViewRepository::class, null, null), scope.get<ValidateProgramCatchUp>(ValidateProgramCatchUp::class, null, null))
}
