/*
 * Koin definition function that builds a DoHaloLoginUseCase from the scope it is invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DoHaloLoginUseCase
import com.galnevex.network.cloud.repository.LoginRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DoHaloLoginUseCaseFactory : (Scope, DefinitionParameters) -> DoHaloLoginUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters) : DoHaloLoginUseCase {
        // Each call makes a new instance, and the lookup throws if no LoginRepository can be
        // resolved.
        return DoHaloLoginUseCase(factory.get<LoginRepository>())
    }
}
