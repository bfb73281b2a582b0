/*
 * Koin factory for GetTermsAndConditionsUseCase. It resolves the unqualified SettingsRepository
 * from the calling scope and discards the definition parameters, so callers cannot pass overrides.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetTermsAndConditionsUseCase
import com.galnevex.network.cloud.repository.SettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetTermsAndConditionsUseCaseFactory: Function2<Scope, DefinitionParameters, GetTermsAndConditionsUseCase> = { scope, _ -> 
			GetTermsAndConditionsUseCase(
				settingsRepository = scope.get(SettingsRepository::class, null, null)
			)
		}
