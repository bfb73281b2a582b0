/*
 * Creates a GetSearchHistoryUseCase for Koin and hands it the SearchRepository resolved from the
 * scope. It shares that repository type with the set-history and delete-history factories.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSearchHistoryUseCase
import com.galnevex.network.cloud.repository.SearchRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSearchHistoryFactory : Function2<Scope, DefinitionParameters, GetSearchHistoryUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetSearchHistoryUseCase {
        return GetSearchHistoryUseCase(scope.get(SearchRepository::class))
    }
}
