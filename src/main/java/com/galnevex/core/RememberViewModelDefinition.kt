/*
 * Builds a RememberViewModel for Koin by resolving GetRememberUseCase from the current scope and
 * passing it to the constructor.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRememberUseCase
import com.galnevex.core.viewmodels.remember.RememberViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RememberViewModelDefinition : Function2<Scope, DefinitionParameters, RememberViewModel> {
    /**
     * Nothing from the definition parameters is used, and a missing binding for the use case stops
     * creation with a Koin exception.
     */
    override operator fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): RememberViewModel = RememberViewModel(scope.get(GetRememberUseCase::class,
                null, null))
}
