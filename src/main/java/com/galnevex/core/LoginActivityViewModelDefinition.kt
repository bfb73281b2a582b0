/*
 * Assembles a LoginActivityViewModel from ten dependencies resolved by type from the Koin scope.
 * They cover several login use cases together with device, settings, EPG caching, Microsoft SSO,
 * bookmark and live info use cases, handed to the constructor in its declared order.
 */
package com.galnevex.core

import com.galnevex.core.usecases.CacheEpgEventsOnInitUseCase
import com.galnevex.core.usecases.DoEvergentLoginUseCase
import com.galnevex.core.usecases.DoHaloLoginUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetMicrosoftSSOLoginURLUseCase
import com.galnevex.core.usecases.GetSettingsListIdUseCase
import com.galnevex.core.usecases.PostDevicesBranUseCase
import com.galnevex.core.usecases.SaveMicrosoftSSOUseCase
import com.galnevex.core.viewmodels.LoginActivityViewModel
import com.galnevex.network.cloud.DoLoginUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Stateless like the other definitions here, and the DefinitionParameters passed in are never
 * read.
 */
internal object LoginActivityViewModelDefinition : Function2<Scope, DefinitionParameters, LoginActivityViewModel> {
    /**
     * DoLoginUseCase comes from the network.cloud package, unlike the other use cases. Like every
     * type here, it needs a definition visible to this scope or scope.get throws before the view
     * model is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoginActivityViewModel(
        scope.get<DoLoginUseCase>(),
        scope.get<DoEvergentLoginUseCase>(),
        scope.get<PostDevicesBranUseCase>(),
        scope.get<GetSettingsListIdUseCase>(),
        scope.get<CacheEpgEventsOnInitUseCase>(),
        scope.get<DoHaloLoginUseCase>(),
        scope.get<GetMicrosoftSSOLoginURLUseCase>(),
        scope.get<SaveMicrosoftSSOUseCase>(),
        scope.get<GetBookmarkUseCase>(),
        scope.get<GetLiveInfoUseCase>()
    )
}
