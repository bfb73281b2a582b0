/*
 * Assembles a GetCurrentProgramsUseCase for Koin from a ProgramRepository, a PayPerViewRepository
 * and a ValidateProgramCatchUp, all resolved from the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetCurrentProgramsUseCase
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCurrentProgramsUseCaseFactory : Function2<Scope, DefinitionParameters, GetCurrentProgramsUseCase> {
    /**
     * Dependencies are passed positionally in that order; Koin's get throws if any of them is not
     * defined.
     */
    override fun invoke(scope: Scope, holder: DefinitionParameters) = GetCurrentProgramsUseCase(
        scope.get<ProgramRepository>(),
        scope.get<PayPerViewRepository>(),
        scope.get<ValidateProgramCatchUp>()
    )
}
