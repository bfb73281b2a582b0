/*
 * Produces a GetStartOverUseCase holding the ProgramRepository resolved from the Koin scope passed
 * in.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetStartOverUseCase
import com.galnevex.network.cloud.repository.ProgramRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetStartOverUseCaseFactory :
    (Scope, DefinitionParameters) -> GetStartOverUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetStartOverUseCase {
        // The repository lookup uses no qualifier and no parameters, and the definition parameters
        // are ignored.
        return GetStartOverUseCase(
            scope.get<ProgramRepository>(ProgramRepository::class, null, null),
        )
    }
}
