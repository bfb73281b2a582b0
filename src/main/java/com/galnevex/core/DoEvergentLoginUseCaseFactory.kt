/*
 * Koin definition function that builds a DoEvergentLoginUseCase from the scope it is invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DoEvergentLoginUseCase
import com.galnevex.network.cloud.repository.LoginRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DoEvergentLoginUseCaseFactory : (Scope, DefinitionParameters) -> DoEvergentLoginUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters) : DoEvergentLoginUseCase {
        // Each call makes a new instance, and the lookup throws if no LoginRepository can be
        // resolved.
        return DoEvergentLoginUseCase(factory.get<LoginRepository>())
    }
}
