/*
 * Koin factory that creates GetConfigurationUseCase from two unqualified bindings in the calling
 * scope, ConfigurationRepository and ProgramRepository, passing both by name.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetConfigurationUseCase
import com.galnevex.network.cloud.repository.ConfigurationRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The ProgramRepository here is the same binding that GetEpgEventsUseCase resolves. A missing
 * definition for either dependency makes Koin throw.
 */
val GetConfigurationUseCaseFactory: Function2<Scope, DefinitionParameters, GetConfigurationUseCase> = { scope, _ -> 
			GetConfigurationUseCase(
				configurationRepository = scope.get(ConfigurationRepository::class, null, null),
				programRepository = scope.get(ProgramRepository::class, null, null)
			)
		}
