/*
 * Produces an EditRecordUseCase for Koin, injecting the DvrRepository resolved from the given
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.EditRecordUseCase
import com.galnevex.network.cloud.repository.DvrRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditRecordUseCaseFactory : (Scope, DefinitionParameters) -> EditRecordUseCase {
    /**
     * A new use case is constructed on every invocation, and the parameters go unused.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): EditRecordUseCase =
        EditRecordUseCase(
            factory.get<DvrRepository>(),
        )
}
