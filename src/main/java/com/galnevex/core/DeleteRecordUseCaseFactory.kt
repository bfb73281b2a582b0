/*
 * Produces a DeleteRecordUseCase for Koin, injecting the DvrRepository resolved from the given
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.network.cloud.repository.DvrRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteRecordUseCaseFactory : (Scope, DefinitionParameters) -> DeleteRecordUseCase {
    /**
     * The parameters are ignored, and a missing DvrRepository definition makes get throw before
     * construction.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): DeleteRecordUseCase =
        DeleteRecordUseCase(
            factory.get<DvrRepository>(),
        )
}
