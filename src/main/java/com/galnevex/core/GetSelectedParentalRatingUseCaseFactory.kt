/*
 * Koin factory that creates GetSelectedParentalRatingUseCase over the scope's PreferenceService,
 * the same unqualified binding that SetParentalRatingUseCase is given. Injection parameters are
 * ignored.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetSelectedParentalRatingUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetSelectedParentalRatingUseCaseFactory: Function2<Scope, DefinitionParameters, GetSelectedParentalRatingUseCase> = { scope, _ -> 
			GetSelectedParentalRatingUseCase(
				preferenceService = scope.get(PreferenceService::class, null, null)
			)
		}
