/*
 * Koin factory that creates GetSearchChannelUseCase from the SearchRepository in the calling
 * scope. Resolution fails if no unqualified SearchRepository definition is registered.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSearchChannelUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetSearchChannelUseCaseFactory: Function2<Scope, DefinitionParameters, GetSearchChannelUseCase> = { scope, _ -> 
			GetSearchChannelUseCase(
				searchRepository = scope.get(SearchRepository::class, null, null)
			)
		}
