/*
 * Koin definition function that builds a GetLiveAdUseCase from the scope it is invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetLiveAdUseCase
import com.galnevex.network.cloud.repository.AdvertisingRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLiveAdUseCaseFactory : (Scope, DefinitionParameters) -> GetLiveAdUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters): GetLiveAdUseCase {
        // Each call makes a new instance, and the lookup throws if no AdvertisingRepository can be
        // resolved.
        return GetLiveAdUseCase(factory.get<AdvertisingRepository>())
    }
}
