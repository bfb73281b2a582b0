/*
 * Koin factory that creates GetSearchResultsUseCase over the scope's unqualified SearchRepository,
 * the same binding that GetSearchChannelUseCase resolves. Definition parameters are ignored.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSearchResultsUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetSearchResultsUseCaseFactory: Function2<Scope, DefinitionParameters, GetSearchResultsUseCase> = { scope, _ -> 
			GetSearchResultsUseCase(
				searchRepository = scope.get(SearchRepository::class, null, null)
			)
		}
