/*
 * Supplies Koin with an UpdatePinUseCase built from a PinRepository and a PreferenceService, both
 * looked up in the requesting scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.UpdatePinUseCase
import com.galnevex.network.cloud.repository.PinRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdatePinUseCaseFactory : (Scope, DefinitionParameters) -> UpdatePinUseCase {
    /**
     * The arguments are positional, so their order must follow the constructor's parameter order.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): UpdatePinUseCase =
        UpdatePinUseCase(
            factory.get<PinRepository>(), factory.get<PreferenceService>(),
        )
}
