/*
 * Supplies Koin with a GetFiltersVodUseCase wired to the VodRepository found in the resolving
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetFiltersVodUseCase
import com.galnevex.network.cloud.repository.VodRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFiltersVodUseCaseFactory : Function2<Scope, DefinitionParameters, GetFiltersVodUseCase> {
    /**
     * Each call builds a new instance; whether it is reused depends on how the definition is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFiltersVodUseCase = GetFiltersVodUseCase(scope.get<VodRepository>(VodRepository::class, null, null))
}
