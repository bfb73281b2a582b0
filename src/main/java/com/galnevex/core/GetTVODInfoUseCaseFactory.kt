/*
 * Builds a GetTVODInfoUseCase for Koin, taking its single SubscriptionsRepository dependency from
 * the calling scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetTVODInfoUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTVODInfoUseCaseFactory : Function2<Scope, DefinitionParameters, GetTVODInfoUseCase> {
    /**
     * Ignores parameters; each call returns a new use case, and resolution fails if the scope
     * holds no such repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetTVODInfoUseCase {
        return GetTVODInfoUseCase(scope.get<SubscriptionsRepository>())
    }
}
