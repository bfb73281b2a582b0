/*
 * Koin factory for GetHoursUseCase. It needs no dependencies, so both the scope and the parameters
 * go unused.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetHoursUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetHoursUseCaseFactory: Function2<Scope, DefinitionParameters, GetHoursUseCase> = { _, _ -> 
			GetHoursUseCase()
		}
