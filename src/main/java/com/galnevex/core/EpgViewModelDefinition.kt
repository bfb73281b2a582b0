/*
 * Builds an EpgViewModel from the Koin scope it is given. Each of its twenty constructor
 * dependencies is resolved by type with scope.get and passed on in the order the constructor
 * declares them. The object is typed as a function of scope and definition parameters, so it fits
 * where a Koin definition is expected. The parameters argument is never read.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.AddContentToFavouritesUseCase
import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.core.usecases.DeleteRecordingEvent
import com.galnevex.core.usecases.DoProgramRecordingEventUseCase
import com.galnevex.core.usecases.DoSeriesRecordingEventUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetChannelsWithFavouritesUseCase
import com.galnevex.core.usecases.GetCombinedProgramInfoUseCase
import com.galnevex.core.usecases.GetDaysUseCase
import com.galnevex.core.usecases.GetHoursUseCase
import com.galnevex.core.usecases.GetJumpFiltersUseCase
import com.galnevex.core.usecases.GetLiveFiltersUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetMosaicLiveFiltersUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetRecordingByIdUseCase
import com.galnevex.core.usecases.RemoveContentFromFavouritesUseCase
import com.galnevex.core.viewmodels.EpgViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds no state, so one instance can serve every resolution, and each invoke call builds a fresh
 * view model from whatever the scope returns at that moment.
 */
internal object EpgViewModelDefinition : Function2<Scope, DefinitionParameters, EpgViewModel> {
    /**
     * Arguments are positional, so adding, removing or reordering a constructor parameter means
     * editing this list to match. If any type here has no definition visible to the scope,
     * scope.get throws and no view model is returned.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = EpgViewModel(
        scope.get<GetDaysUseCase>(),
        scope.get<GetChannelUseCase>(),
        scope.get<GetHoursUseCase>(),
        scope.get<GetPlayingLicenseUseCase>(),
        scope.get<GetLiveInfoUseCase>(),
        scope.get<GetMosaicLiveFiltersUseCase>(),
        scope.get<GetLiveFiltersUseCase>(),
        scope.get<GetJumpFiltersUseCase>(),
        scope.get<PreferenceService>(),
        scope.get<DoProgramRecordingEventUseCase>(),
        scope.get<DoSeriesRecordingEventUseCase>(),
        scope.get<DeleteRecordingEvent>(),
        scope.get<GetRecordingByIdUseCase>(),
        scope.get<DeleteRecordUseCase>(),
        scope.get<GetCombinedProgramInfoUseCase>(),
        scope.get<GetChannelsWithFavouritesUseCase>(),
        scope.get<AddContentToFavouritesUseCase>(),
        scope.get<RemoveContentFromFavouritesUseCase>(),
        scope.get<ClientConfigurationProvider>(),
        scope.get<GetBookmarkUseCase>()
    )
}
