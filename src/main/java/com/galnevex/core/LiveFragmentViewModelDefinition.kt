/*
 * Builds a LiveFragmentViewModel for Koin from eight scope lookups. Six of them are use cases, for
 * channels, mosaic, live and jump filters, live info and bookmarks, and the other two are the
 * shared PreferenceService and ClientConfigurationProvider. Every lookup runs once per invoke, in
 * the order the constructor lists them.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetJumpFiltersUseCase
import com.galnevex.core.usecases.GetLiveFiltersUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetMosaicLiveFiltersUseCase
import com.galnevex.core.viewmodels.LiveFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, LiveFragmentViewModel> {
    /**
     * All eight lookups use a null qualifier and null parameters, and the definition parameters
     * are never read. If any one class has no binding, Koin throws before the constructor runs, so
     * the view model is never half built.
     */
    override operator fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): LiveFragmentViewModel = LiveFragmentViewModel(scope.get(GetChannelUseCase::class,
                null, null),scope.get(GetMosaicLiveFiltersUseCase::class,
            null, null),scope.get(GetLiveInfoUseCase::class,
            null, null),scope.get(GetLiveFiltersUseCase::class,
            null, null),scope.get(GetJumpFiltersUseCase::class,
            null, null),scope.get(PreferenceService::class,
            null, null),scope.get(ClientConfigurationProvider::class,
            null, null),scope.get(GetBookmarkUseCase::class,
            null, null))
}
