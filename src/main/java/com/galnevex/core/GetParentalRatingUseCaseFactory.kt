/*
 * Koin factory that creates GetParentalRatingUseCase from the unqualified
 * ParentalRatingsRepository in the calling scope. Any definition parameters supplied when
 * injecting are discarded.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetParentalRatingUseCase
import com.galnevex.network.cloud.repository.ParentalRatingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetParentalRatingUseCaseFactory: Function2<Scope, DefinitionParameters, GetParentalRatingUseCase> = { scope, _ -> 
			GetParentalRatingUseCase(
				parentalRatingsRepository = scope.get(ParentalRatingsRepository::class, null, null)
			)
		}
