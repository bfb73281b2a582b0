/*
 * Koin factory that creates GetFaqUseCase from the scope's unqualified SettingsRepository, the
 * binding also resolved for terms and conditions and for setting the parental rating.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetFaqUseCase
import com.galnevex.network.cloud.repository.SettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetFaqUseCaseFactory: Function2<Scope, DefinitionParameters, GetFaqUseCase> = { scope, _ -> 
			GetFaqUseCase(
				settingsRepository = scope.get(SettingsRepository::class, null, null)
			)
		}
