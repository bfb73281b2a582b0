/*
 * Builds the VideoActivityViewModel from fourteen dependencies resolved in the Koin scope.
 * Thirteen are types from the use-case package, covering channels, schedules, live info, recording
 * events, recording lookup, token refresh, bookmarks, EPG events, extended info, seasons and
 * playing licenses. The fourteenth is the ClientConfigurationProvider. Every one of them must be
 * bound in the scope before this definition runs.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.DeleteRecordingEvent
import com.galnevex.core.usecases.DoBookmarkUseCase
import com.galnevex.core.usecases.DoProgramRecordingEventUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetChannelScheduleUseCase
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetEpgEventsUseCase
import com.galnevex.core.usecases.GetExtendedInfoUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetRecordingByIdUseCase
import com.galnevex.core.usecases.GetSeasonsUseCase
import com.galnevex.core.usecases.RefreshTokenUseCase
import com.galnevex.core.viewmodels.VideoActivityViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so their order must track the constructor exactly. DoBookmarkUseCase
 * is eighth and GetBookmarkUseCase is last, and both need their own binding. The definition
 * parameters are ignored.
 */
val VideoActivityViewModelDefinition: Function2<Scope, DefinitionParameters, VideoActivityViewModel> = { scope, _ ->
    VideoActivityViewModel(
        scope.get<GetChannelUseCase>(),
        scope.get<GetChannelScheduleUseCase>(),
        scope.get<GetLiveInfoUseCase>(),
        scope.get<DoProgramRecordingEventUseCase>(),
        scope.get<DeleteRecordingEvent>(),
        scope.get<GetRecordingByIdUseCase>(),
        scope.get<RefreshTokenUseCase>(),
        scope.get<DoBookmarkUseCase>(),
        scope.get<GetEpgEventsUseCase>(),
        scope.get<GetExtendedInfoUseCase>(),
        scope.get<GetSeasonsUseCase>(),
        scope.get<GetPlayingLicenseUseCase>(),
        scope.get<ClientConfigurationProvider>(),
        scope.get<GetBookmarkUseCase>()
    )
}
