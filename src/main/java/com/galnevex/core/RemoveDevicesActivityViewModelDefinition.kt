/*
 * Builds a RemoveDevicesActivityViewModel for Koin from four use cases taken from the current
 * scope: listing, deleting and posting devices, and caching EPG events on init.
 */
package com.galnevex.core

import com.galnevex.core.usecases.CacheEpgEventsOnInitUseCase
import com.galnevex.core.usecases.DeleteDevicesUseCase
import com.galnevex.core.usecases.GetDevicesUseCase
import com.galnevex.core.usecases.PostDeviceUseCase
import com.galnevex.core.viewmodels.RemoveDevicesActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveDevicesActivityViewModelDefinition : Function2<Scope, DefinitionParameters, RemoveDevicesActivityViewModel> {
    /**
     * The definition parameters are never read, so callers need not pass any. Each use case is
     * looked up by class alone, and a missing binding makes Koin throw here.
     */
    override operator fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ):RemoveDevicesActivityViewModel = RemoveDevicesActivityViewModel(
        scope.get(GetDevicesUseCase::class,
                null, null),scope.get(
            DeleteDevicesUseCase::class,null, null),
        scope.get(
            PostDeviceUseCase::class,null, null),
        scope.get(
            CacheEpgEventsOnInitUseCase::class,null, null))
}
