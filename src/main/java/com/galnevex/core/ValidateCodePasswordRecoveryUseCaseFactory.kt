/*
 * Constructs ValidateCodePasswordRecoveryUseCase for Koin, taking its sole constructor argument
 * from the provided scope and ignoring the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ValidateCodePasswordRecoveryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidateCodePasswordRecoveryUseCaseFactory : Function2<Scope, DefinitionParameters, ValidateCodePasswordRecoveryUseCase> {

    override fun invoke(scope: Scope, it: DefinitionParameters): ValidateCodePasswordRecoveryUseCase {
        // A new instance is built on every call.
        return ValidateCodePasswordRecoveryUseCase(
            scope.get()
        )
    }
}
