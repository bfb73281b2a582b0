/*
 * Builds a DevicesViewModel from six dependencies resolved in a Koin scope: four device use cases,
 * the PreferenceService and the logout use case.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.DeleteAllDevicesUseCase
import com.galnevex.core.usecases.DeleteDevicesUseCase
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetDevicesUseCase
import com.galnevex.core.usecases.UpdateNameDeviceUseCase
import com.galnevex.core.viewmodels.DevicesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DevicesViewModelDefinition :
    (Scope, DefinitionParameters) -> DevicesViewModel {
    /**
     * Each get resolves by class alone, with null qualifier and null parameters, so the unnamed
     * definition of each type is used; a missing definition makes Koin throw and no view model is
     * created. The it parameters are never read.
     */
    override fun invoke(viewModel: Scope, it: DefinitionParameters): DevicesViewModel {
        // Arguments are positional, so their order must match the DevicesViewModel constructor.
        return DevicesViewModel(
            viewModel.get(GetDevicesUseCase::class, null, null),
            viewModel.get(DeleteDevicesUseCase::class, null, null),
            viewModel.get(UpdateNameDeviceUseCase::class, null, null),
            viewModel.get(DeleteAllDevicesUseCase::class, null, null),
            viewModel.get(PreferenceService::class, null, null),
            viewModel.get(DoLogoutUseCase::class, null, null)
        )
    }

}
