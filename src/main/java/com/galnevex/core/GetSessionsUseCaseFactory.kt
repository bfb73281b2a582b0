/*
 * Creates a GetSessionsUseCase around the SessionRepository that Koin resolves from the given
 * scope, and ignores the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSessionsUseCase
import com.galnevex.network.cloud.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetSessionsUseCaseFactory: (Scope, DefinitionParameters) -> GetSessionsUseCase{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSessionsUseCase {
        // Koin throws if no SessionRepository can be found from this scope.
        return GetSessionsUseCase(scope.get<SessionRepository>())
    }
}
