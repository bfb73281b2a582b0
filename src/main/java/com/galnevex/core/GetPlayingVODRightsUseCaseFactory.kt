/*
 * Builds a GetPlayingVODRightsUseCase for Koin, taking its single SubscriptionsRepository
 * dependency from the calling scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetPlayingVODRightsUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlayingVODRightsUseCaseFactory : Function2<Scope, DefinitionParameters, GetPlayingVODRightsUseCase> {
    /**
     * The parameters argument is never read; each call constructs a fresh use case around whatever
     * repository the scope returns.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlayingVODRightsUseCase {
        return GetPlayingVODRightsUseCase(scope.get<SubscriptionsRepository>())
    }
}
