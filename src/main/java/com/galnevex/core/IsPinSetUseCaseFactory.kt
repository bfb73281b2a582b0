/*
 * Builds an IsPinSetUseCase for Koin, taking its PinRepository from the scope passed in.
 */
package com.galnevex.core

import com.galnevex.core.usecases.IsPinSetUseCase
import com.galnevex.network.cloud.repository.PinRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IsPinSetUseCaseFactory : (Scope, DefinitionParameters) -> IsPinSetUseCase {
    /**
     * Koin's get throws when no PinRepository is defined, and the parameters are ignored.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): IsPinSetUseCase =
        IsPinSetUseCase(
            factory.get<PinRepository>(),
        )
}
