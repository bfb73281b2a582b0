/*
 * Koin definition function that builds a GetCastAndCrewUseCase from the scope it is invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetCastAndCrewUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCastAndCrewUseCaseFactory : (Scope, DefinitionParameters) -> GetCastAndCrewUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters) : GetCastAndCrewUseCase {
        // Each call makes a new instance, and the lookup throws if no ExtraInfoRepository can be
        // resolved there.
        return GetCastAndCrewUseCase(factory.get<ExtraInfoRepository>())
    }
}
