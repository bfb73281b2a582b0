/*
 * Koin definition function that produces ChangePasswordRecoveryUseCase with one dependency
 * resolved from the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ChangePasswordRecoveryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePasswordRecoveryUseCaseFactory : Function2<Scope, DefinitionParameters, ChangePasswordRecoveryUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChangePasswordRecoveryUseCase {
        // get() takes the requested type from the constructor parameter.
        return ChangePasswordRecoveryUseCase(
            scope.get()
        )
    }
}
