/*
 * Builds a SilentAuthenticationUseCase from seven dependencies resolved from the Koin scope;
 * nothing is taken from the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SilentAuthenticationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SilentAuthenticationUseCaseFactory : (Scope, DefinitionParameters) -> SilentAuthenticationUseCase {
    /**
     * Adding a constructor parameter to the use case requires adding a matching get() here.
     */
    override operator fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        SilentAuthenticationUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
