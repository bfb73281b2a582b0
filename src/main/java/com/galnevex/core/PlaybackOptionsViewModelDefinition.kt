/*
 * Builds a PlaybackOptionsViewModel from the sections and configurations use cases plus the
 * PreferenceService, all taken from the Koin scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetConfigurationsUseCase
import com.galnevex.core.usecases.GetPlaybackOptionsSectionsUseCase
import com.galnevex.core.viewmodels.PlaybackOptionsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * All three dependencies must be registered in the scope, or scope.get fails here. The definition
 * parameters are not read.
 */
val PlaybackOptionsViewModelDefinition : Function2<Scope, DefinitionParameters, PlaybackOptionsViewModel> = { scope, _ ->
    PlaybackOptionsViewModel(scope.get<GetPlaybackOptionsSectionsUseCase>(), scope.get<GetConfigurationsUseCase>(), scope.get<PreferenceService>())
}
