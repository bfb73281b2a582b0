/*
 * Koin factory that creates SetParentalRatingUseCase with two dependencies resolved from the
 * calling scope: the PreferenceService that is also given to GetSelectedParentalRatingUseCase, and
 * the SettingsRepository. Definition parameters are ignored.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.SetParentalRatingUseCase
import com.galnevex.network.cloud.repository.SettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SetParentalRatingUseCaseFactory: Function2<Scope, DefinitionParameters, SetParentalRatingUseCase> = { scope, _ -> 
			SetParentalRatingUseCase(
				preferenceService = scope.get(PreferenceService::class, null, null),
				settingsRepository = scope.get(SettingsRepository::class, null, null)
			)
		}
