/*
 * Builds an ActivityBaseViewModel by resolving its channel-clearing and logout use cases from the
 * Koin scope it is invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ClearChannelsUseCase
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.viewmodels.ActivityBaseViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored. Arguments are passed by position, so their order must
 * match the constructor.
 */
val ActivityBaseViewModelDefinition: Function2<Scope, DefinitionParameters, ActivityBaseViewModel> = { scope, _ ->
    ActivityBaseViewModel(
        scope.get<ClearChannelsUseCase>(),
        scope.get<DoLogoutUseCase>()
    )
}
