/*
 * Builds a ComparePinUseCase for Koin from the PinRepository found in the requesting scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ComparePinUseCase
import com.galnevex.network.cloud.repository.PinRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComparePinUseCaseFactory : (Scope, DefinitionParameters) -> ComparePinUseCase {
    /**
     * Each call constructs a new instance, and the definition parameters are unused.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): ComparePinUseCase =
        ComparePinUseCase(
            factory.get<PinRepository>(),
        )
}
