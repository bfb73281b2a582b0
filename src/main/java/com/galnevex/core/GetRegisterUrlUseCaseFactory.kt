/*
 * Builds a GetRegisterUrlUseCase for Koin from the ApiServiceDataSource found in the resolving
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRegisterUrlUseCase
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRegisterUrlUseCaseFactory : Function2<Scope, DefinitionParameters, GetRegisterUrlUseCase> {
    /**
     * The lookup uses no qualifier, so only the default ApiServiceDataSource binding is used; the
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRegisterUrlUseCase = GetRegisterUrlUseCase(scope.get<ApiServiceDataSource>(ApiServiceDataSource::class, null, null))
}
