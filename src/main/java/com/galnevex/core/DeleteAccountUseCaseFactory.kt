/*
 * Builds a DeleteAccountUseCase for Koin from the ProfileRepository held in the requesting scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteAccountUseCase
import com.galnevex.network.cloud.repository.ProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteAccountUseCaseFactory : (Scope, DefinitionParameters) -> DeleteAccountUseCase {
    /**
     * The parameters go unused, and every call yields a fresh instance.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): DeleteAccountUseCase =
        DeleteAccountUseCase(
            factory.get<ProfileRepository>(),
        )
}
