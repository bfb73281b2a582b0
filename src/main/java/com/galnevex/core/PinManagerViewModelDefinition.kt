/*
 * Creates a PinManagerViewModel for Koin from four PIN and profile use cases looked up in the
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ComparePinUseCase
import com.galnevex.core.usecases.CurrentProfileIsAdminUseCase
import com.galnevex.core.usecases.IsPinSetUseCase
import com.galnevex.core.usecases.UpdatePinUseCase
import com.galnevex.core.viewmodels.PinManagerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PinManagerViewModelDefinition : Function2<Scope, DefinitionParameters, PinManagerViewModel> {
    /**
     * CurrentProfileIsAdminUseCase is resolved the same way as in the settings definition. Both
     * view models receive whatever instance that scope's definition yields.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PinManagerViewModel = PinManagerViewModel(
            scope.get<UpdatePinUseCase>(),
            scope.get<ComparePinUseCase>(),
            scope.get<IsPinSetUseCase>(),
            scope.get<CurrentProfileIsAdminUseCase>()
    )
}
