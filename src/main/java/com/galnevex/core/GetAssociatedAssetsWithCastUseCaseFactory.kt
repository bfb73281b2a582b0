/*
 * Koin definition function that builds a GetAssociatedAssetsWithCastUseCase from the scope it is
 * invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetAssociatedAssetsWithCastUseCase
import com.galnevex.network.cloud.repository.CastRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAssociatedAssetsWithCastUseCaseFactory : (Scope, DefinitionParameters) -> GetAssociatedAssetsWithCastUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters) : GetAssociatedAssetsWithCastUseCase {
        // Each call makes a new instance, and the lookup throws if no CastRepository can be
        // resolved from that scope.
        return GetAssociatedAssetsWithCastUseCase(factory.get<CastRepository>())
    }
}
