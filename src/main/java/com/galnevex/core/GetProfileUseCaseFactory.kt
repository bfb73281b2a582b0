/*
 * Koin factory that builds a GetProfileUseCase from the scope's unqualified ProfileUtilProvider
 * and ignores any definition parameters passed at injection time.
 */
package com.galnevex.core

import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.core.usecases.GetProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetProfileUseCaseFactory: Function2<Scope, DefinitionParameters, GetProfileUseCase> = { scope, _ -> 
			GetProfileUseCase(
				profileUtilProvider = scope.get(ProfileUtilProvider::class, null, null)
			)
		}
