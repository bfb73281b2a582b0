/*
 * Builds a NavigableToVideoViewModel from the live-info and bookmark use cases resolved in the
 * given Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.viewmodels.NavigableToVideoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so live info must come before bookmark to match the constructor.
 */
val NavigableToVideoViewModelDefinition : Function2<Scope, DefinitionParameters, NavigableToVideoViewModel> = { scope, _ ->
    NavigableToVideoViewModel(scope.get<GetLiveInfoUseCase>(), scope.get<GetBookmarkUseCase>())
}
