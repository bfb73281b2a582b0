/*
 * Builds a GetAccountInfoUseCase for Koin from three dependencies resolved in the scope: a
 * ProfileRepository, a PreferenceService and a ClientConfigurationProvider.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetAccountInfoUseCase
import com.galnevex.network.cloud.repository.ProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAccountInfoUseCaseFactory : (Scope, DefinitionParameters) -> GetAccountInfoUseCase {
    /**
     * All three lookups run before the constructor is called, so if any definition is missing, get
     * throws and no use case is built. The arguments are passed by position.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): GetAccountInfoUseCase =
        GetAccountInfoUseCase(
            factory.get<ProfileRepository>(), factory.get<PreferenceService>(), factory.get<ClientConfigurationProvider>()
        )
}
