/*
 * Builds a SetSearchHistoryElementUseCase around the SearchRepository resolved from the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SetSearchHistoryElementUseCase
import com.galnevex.network.cloud.repository.SearchRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetSearchHistoryElementFactory : Function2<Scope, DefinitionParameters, SetSearchHistoryElementUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SetSearchHistoryElementUseCase {
        // Whether each injection gets a new use case or a cached one depends on how this factory
        // is registered with Koin, not on this code.
        return SetSearchHistoryElementUseCase(scope.get(SearchRepository::class))
    }
}
