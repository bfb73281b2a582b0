/*
 * Koin definition that builds AskPasswordRecoveryUseCase, resolving its single constructor
 * dependency from the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.AskPasswordRecoveryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AskPasswordRecoveryUseCaseFactory : Function2<Scope, DefinitionParameters, AskPasswordRecoveryUseCase> {

    override fun invoke(scope: Scope, it: DefinitionParameters): AskPasswordRecoveryUseCase {
        // A missing definition for that type makes get() throw.
        return AskPasswordRecoveryUseCase(
            scope.get()
        )
    }
}
