/*
 * Koin factory that creates GetEpgEventsUseCase from three unqualified bindings resolved in the
 * calling scope, and ignores any definition parameters given at injection.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetEpgEventsUseCase
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each scope.get passes no qualifier and no parameters. ProgramRepository, PayPerViewRepository
 * and ValidateProgramCatchUp must each have an unqualified definition visible from this scope, or
 * resolution throws.
 */
val GetEpgEventsUseCaseFactory: Function2<Scope, DefinitionParameters, GetEpgEventsUseCase> = { scope, _ -> 
			GetEpgEventsUseCase(
				programRepository = scope.get(ProgramRepository::class, null, null),
				payPerViewRepository = scope.get(PayPerViewRepository::class, null, null),
				validateProgramCatchUp = scope.get(ValidateProgramCatchUp::class, null, null)
			)
		}
