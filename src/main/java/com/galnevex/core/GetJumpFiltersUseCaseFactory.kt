/*
 * Koin definition function that wraps the scope's IAssetFilterRepository in a new
 * GetJumpFiltersUseCase.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetJumpFiltersUseCase
import com.galnevex.network.cloud.repository.IAssetFilterRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetJumpFiltersUseCaseFactory : Function2<Scope, DefinitionParameters, GetJumpFiltersUseCase> {
    /**
     * Resolution happens on each call, so a missing repository only fails when this is invoked.
     */
    override fun invoke(scope: Scope, holder: DefinitionParameters) = GetJumpFiltersUseCase(
        scope.get<IAssetFilterRepository>()
    )
}
