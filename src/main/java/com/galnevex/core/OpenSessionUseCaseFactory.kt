/*
 * Supplies Koin with an OpenSessionUseCase built on the scope's SessionRepository, using the
 * (Scope, DefinitionParameters) shape of a Koin definition.
 */
package com.galnevex.core

import com.galnevex.core.usecases.OpenSessionUseCase
import com.galnevex.network.cloud.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OpenSessionUseCaseFactory: (Scope, DefinitionParameters) -> OpenSessionUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OpenSessionUseCase {
        // Every call to invoke builds a new use case.
        return OpenSessionUseCase(scope.get<SessionRepository>())
    }
}
