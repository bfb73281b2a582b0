/*
 * Creates a GetDvrConfigUseCase for Koin, wiring in the DvrRepository resolved from the requesting
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetDvrConfigUseCase
import com.galnevex.network.cloud.repository.DvrRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The object itself implements the definition function type, so it can be passed wherever Koin
 * expects a definition lambda.
 */
internal object GetDvrConfigUseCaseFactory : (Scope, DefinitionParameters) -> GetDvrConfigUseCase {
    override fun invoke(factory: Scope, it: DefinitionParameters): GetDvrConfigUseCase =
        GetDvrConfigUseCase(
            factory.get<DvrRepository>(),
        )
}
