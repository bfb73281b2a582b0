/*
 * Gives Koin a GetSearchSuggestUseCase built on the SearchRepository resolved from the supplied
 * scope. That repository is the only input the result depends on.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSearchSuggestUseCase
import com.galnevex.network.cloud.repository.SearchRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSearchSuggestFactory : Function2<Scope, DefinitionParameters, GetSearchSuggestUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetSearchSuggestUseCase {
        return GetSearchSuggestUseCase(scope.get(SearchRepository::class))
    }
}
