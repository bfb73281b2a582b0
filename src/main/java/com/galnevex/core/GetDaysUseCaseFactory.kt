/*
 * Koin factory that creates GetDaysUseCase from the scope's unqualified
 * ClientConfigurationProvider, the same binding that DoLogoutUseCase resolves. Injection
 * parameters are ignored.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.GetDaysUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetDaysUseCaseFactory: Function2<Scope, DefinitionParameters, GetDaysUseCase> = { scope, _ -> 
			GetDaysUseCase(
				clientConfigurationProvider = scope.get(ClientConfigurationProvider::class, null, null)
			)
		}
