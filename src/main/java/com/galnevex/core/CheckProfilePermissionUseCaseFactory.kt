/*
 * Creates a CheckProfilePermissionUseCase using the ProfilePermissionRepository that the supplied
 * Koin scope provides.
 */
package com.galnevex.core

import com.galnevex.core.usecases.CheckProfilePermissionUseCase
import com.galnevex.network.cloud.repository.ProfilePermissionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckProfilePermissionUseCaseFactory: (Scope, DefinitionParameters) -> CheckProfilePermissionUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckProfilePermissionUseCase {
        // The lookup runs on each invoke, so which repository instance gets injected depends on
        // how that type is registered.
        return CheckProfilePermissionUseCase(scope.get<ProfilePermissionRepository>())
    }
}
