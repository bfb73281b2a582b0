/*
 * Creates a CurrentProfileIsAdminUseCase from three scope-resolved dependencies: the profile
 * repository, the preference service and the client configuration provider.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.CurrentProfileIsAdminUseCase
import com.galnevex.network.cloud.repository.ProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CurrentProfileIsAdminUseCaseFactory: (Scope, DefinitionParameters) -> CurrentProfileIsAdminUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentProfileIsAdminUseCase {
        // Arguments follow the constructor's positional order, and if any of the three types is
        // unregistered, Koin's get throws before construction.
        return CurrentProfileIsAdminUseCase(scope.get<ProfileRepository>(),scope.get<PreferenceService>(),scope.get<ClientConfigurationProvider>())
    }
}
