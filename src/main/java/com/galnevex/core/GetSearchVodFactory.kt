/*
 * Supplies Koin with a GetSearchVodUseCase wired to the SearchRepository found in the requesting
 * scope. The history and suggestion factories resolve the same repository type.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSearchVodUseCase
import com.galnevex.network.cloud.repository.SearchRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSearchVodFactory : Function2<Scope, DefinitionParameters, GetSearchVodUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetSearchVodUseCase {
        return GetSearchVodUseCase(scope.get(SearchRepository::class))
    }
}
