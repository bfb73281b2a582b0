/*
 * Resolves SessionRepository from the Koin scope and wraps it in a new CloseSessionUseCase;
 * nothing passed in DefinitionParameters affects the result.
 */
package com.galnevex.core

import com.galnevex.core.usecases.CloseSessionUseCase
import com.galnevex.network.cloud.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CloseSessionUseCaseFactory:(Scope, DefinitionParameters) -> CloseSessionUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CloseSessionUseCase {
        return CloseSessionUseCase(scope.get<SessionRepository>())
    }
}
