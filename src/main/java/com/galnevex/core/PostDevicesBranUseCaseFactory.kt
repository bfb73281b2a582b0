/*
 * Supplies Koin with a PostDevicesBranUseCase that depends only on the LoginRepository held by the
 * resolving scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.PostDevicesBranUseCase
import com.galnevex.network.cloud.repository.LoginRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostDevicesBranUseCaseFactory : Function2<Scope, DefinitionParameters, PostDevicesBranUseCase> {
    /**
     * Each call builds a new instance, and the definition parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PostDevicesBranUseCase = PostDevicesBranUseCase(scope.get<LoginRepository>(LoginRepository::class, null, null))
}
