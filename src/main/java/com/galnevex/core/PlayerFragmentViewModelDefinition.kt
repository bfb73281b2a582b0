/*
 * Gives Koin a factory for PlayerFragmentViewModel. invoke takes ten dependencies, from playback
 * use cases to the client configuration provider, out of the scope and hands them to the
 * constructor by position. Nothing is cached here, so every call produces a new view model built
 * from whatever the scope returns.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.DoRegisterEventUseCase
import com.galnevex.core.usecases.GetAdInfoUseCase
import com.galnevex.core.usecases.GetChannelsForPlayerUseCase
import com.galnevex.core.usecases.GetExtendedInfoUseCase
import com.galnevex.core.usecases.GetPlayingLicenseUseCase
import com.galnevex.core.usecases.GetPreviewInfoUseCase
import com.galnevex.core.usecases.GetSeasonsUseCase
import com.galnevex.core.usecases.PurchaseVodInfoPageUseCase
import com.galnevex.core.usecases.RefreshTokenUseCase
import com.galnevex.core.viewmodels.PlayerFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlayerFragmentViewModelDefinition : Function2<Scope, DefinitionParameters, PlayerFragmentViewModel> {
    /**
     * Argument order must follow the constructor's parameter order. Every get carries a distinct
     * explicit type, so swapping two of them is caught at compile time rather than injecting the
     * wrong collaborator.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerFragmentViewModel = PlayerFragmentViewModel(
            scope.get<GetExtendedInfoUseCase>(),
            scope.get<GetSeasonsUseCase>(),
            scope.get<GetPreviewInfoUseCase>(),
            scope.get<GetPlayingLicenseUseCase>(),
            scope.get<PurchaseVodInfoPageUseCase>(),
            scope.get<DoRegisterEventUseCase>(),
            scope.get<GetChannelsForPlayerUseCase>(),
            scope.get<GetAdInfoUseCase>(),
            scope.get<RefreshTokenUseCase>(),
            scope.get<ClientConfigurationProvider>()
    )
}
