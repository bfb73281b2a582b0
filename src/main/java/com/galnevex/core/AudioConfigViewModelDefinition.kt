/*
 * Builds an AudioConfigViewModel for Koin by resolving the PreferenceService from the current
 * scope and passing it to the constructor.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.viewmodels.AudioConfigViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AudioConfigViewModelDefinition : Function2<Scope, DefinitionParameters, AudioConfigViewModel> {
    /**
     * Ignores the definition parameters, and fails with a Koin exception if PreferenceService has
     * no binding.
     */
    override operator fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): AudioConfigViewModel = AudioConfigViewModel(scope.get(PreferenceService::class,
                null, null))
}
