/*
 * Builds a ClearAllDBUseCase around the DabataseCleanerRepository resolved from the Koin scope,
 * unlike ClearDBUseCaseFactory, which passes the channel and program repositories.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ClearAllDBUseCase
import com.galnevex.network.cloud.repository.DabataseCleanerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClearAllDBUseCaseFactory : (Scope, DefinitionParameters) -> ClearAllDBUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearAllDBUseCase {
        return ClearAllDBUseCase(scope.get<DabataseCleanerRepository>())
    }
}
