/*
 * Supplies Koin with a GetRememberUseCase wired to the ApiServiceDataSource in the resolving
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRememberUseCase
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRememberUseCaseFactory : Function2<Scope, DefinitionParameters, GetRememberUseCase> {
    /**
     * Each call constructs a new instance and ignores the definition parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRememberUseCase = GetRememberUseCase(scope.get<ApiServiceDataSource>(ApiServiceDataSource::class, null, null))
}
