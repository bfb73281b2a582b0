/*
 * Builds a VideoAdsViewModel from the live-ad and ad-info use cases resolved in the Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetAdInfoUseCase
import com.galnevex.core.usecases.GetLiveAdUseCase
import com.galnevex.core.viewmodels.VideoAdsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The live-ad use case goes first to match the constructor. The definition parameters are not
 * used.
 */
val VideoAdsViewModelDefinition: Function2<Scope, DefinitionParameters, VideoAdsViewModel> = { scope, _ ->
    VideoAdsViewModel(
        scope.get<GetLiveAdUseCase>(),
        scope.get<GetAdInfoUseCase>()
    )
}
