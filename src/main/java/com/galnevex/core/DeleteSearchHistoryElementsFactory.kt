/*
 * Produces a DeleteSearchHistoryElementsUseCase for Koin from the SearchRepository in the given
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteSearchHistoryElementsUseCase
import com.galnevex.network.cloud.repository.SearchRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteSearchHistoryElementsFactory : Function2<Scope, DefinitionParameters, DeleteSearchHistoryElementsUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): DeleteSearchHistoryElementsUseCase {
        // scope.get throws if no SearchRepository definition is visible from this scope, so the
        // module declaring it must be loaded before this definition is resolved.
        return DeleteSearchHistoryElementsUseCase(scope.get(SearchRepository::class))
    }
}
