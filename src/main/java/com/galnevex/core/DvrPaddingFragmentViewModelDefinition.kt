/*
 * Builds a DvrPaddingFragmentViewModel from the padding-list and stop-recording use cases looked
 * up in the given Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRecordingPaddingListUseCase
import com.galnevex.core.usecases.SetStopRecordingUseCase
import com.galnevex.core.viewmodels.DvrPaddingFragmentViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored. Each call resolves both use cases and returns a new view
 * model, so a missing binding fails at this point.
 */
val DvrPaddingFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, DvrPaddingFragmentViewModel> = { scope, _ ->
    DvrPaddingFragmentViewModel(scope.get<GetRecordingPaddingListUseCase>(), scope.get<SetStopRecordingUseCase>())
}
