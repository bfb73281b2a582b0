/*
 * Koin definition function that builds a GetUpcomingEventsUseCase from the scope it is invoked
 * with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetUpcomingEventsUseCase
import com.galnevex.network.cloud.repository.ProgramRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUpcomingEventsUseCaseFactory : (Scope, DefinitionParameters) -> GetUpcomingEventsUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters) : GetUpcomingEventsUseCase {
        // Each call makes a new instance, and the lookup throws if no ProgramRepository can be
        // resolved there.
        return GetUpcomingEventsUseCase(factory.get<ProgramRepository>())
    }
}
