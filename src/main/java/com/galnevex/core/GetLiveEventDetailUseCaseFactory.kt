/*
 * Koin definition function that builds a GetLiveEventDetailUseCase from the scope it is invoked
 * with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetLiveEventDetailUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLiveEventDetailUseCaseFactory : (Scope, DefinitionParameters) -> GetLiveEventDetailUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters) : GetLiveEventDetailUseCase {
        // Each call makes a new instance, and the lookup throws if no ExtraInfoRepository can be
        // resolved from that scope.
        return GetLiveEventDetailUseCase(factory.get<ExtraInfoRepository>())
    }
}
