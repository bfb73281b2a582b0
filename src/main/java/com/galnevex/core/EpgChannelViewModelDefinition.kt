/*
 * Builds an EpgChannelViewModel whose only dependency, a GetEpgEventsUseCase, is resolved from the
 * Koin scope, and does not use the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetEpgEventsUseCase
import com.galnevex.core.viewmodels.EpgChannelViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EpgChannelViewModelDefinition : Function2<Scope, DefinitionParameters, EpgChannelViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = EpgChannelViewModel(
        scope.get<GetEpgEventsUseCase>()
    )
}
