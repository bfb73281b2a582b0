/*
 * Builds a LogoutViewModel that wraps the logout use case taken from the Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.viewmodels.logout.LogoutViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The use case is resolved each time the lambda runs. The definition parameters are ignored.
 */
val LogoutViewModelDefinition: Function2<Scope, DefinitionParameters, LogoutViewModel> = { scope, _ ->
    LogoutViewModel(
        scope.get<DoLogoutUseCase>()
    )
}
