/*
 * Builds a ProgramChannelHomeGridViewModel from three use cases, for extra info, channel events
 * and current programs, resolved in the Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetChannelEventUseCase
import com.galnevex.core.usecases.GetCurrentProgramsUseCase
import com.galnevex.core.usecases.GetExtraInfoUseCase
import com.galnevex.core.viewmodels.ProgramChannelHomeGridViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The order is extra info, channel event, then current programs, following the constructor's
 * positional parameters. The definition parameters are ignored.
 */
val ProgramChannelHomeGridViewModelDefinition: Function2<Scope, DefinitionParameters, ProgramChannelHomeGridViewModel> = { scope, _ ->
    ProgramChannelHomeGridViewModel(scope.get<GetExtraInfoUseCase>(),scope.get<GetChannelEventUseCase>(),scope.get<GetCurrentProgramsUseCase>())
}
