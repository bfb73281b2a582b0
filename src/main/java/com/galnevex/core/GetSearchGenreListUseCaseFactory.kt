/*
 * Builds a GetSearchGenreListUseCase for Koin, taking its SearchRepository dependency from the
 * scope it is resolved in.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSearchGenreListUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSearchGenreListUseCaseFactory : Function2<Scope, DefinitionParameters, GetSearchGenreListUseCase> {
    /**
     * The parameters argument is never read; each call returns a newly constructed use case rather
     * than a cached one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSearchGenreListUseCase {
        return GetSearchGenreListUseCase(scope.get<SearchRepository>())
    }
}
