/*
 * Builds a SystemInfoViewModel from the account-info use case in the Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetAccountInfoUseCase
import com.galnevex.core.viewmodels.setting.SystemInfoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored, and the use case is resolved on each call.
 */
val SystemInfoViewModelDefinition : Function2<Scope, DefinitionParameters, SystemInfoViewModel> = { scope, _ ->
    SystemInfoViewModel(scope.get<GetAccountInfoUseCase>())
}
