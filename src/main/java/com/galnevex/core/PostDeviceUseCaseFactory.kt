/*
 * Builds a PostDeviceUseCase for Koin from the device repository, the preference service and the
 * client configuration provider, all resolved from the scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.PostDeviceUseCase
import com.galnevex.network.cloud.repository.DeviceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostDeviceUseCaseFactory : Function2<Scope, DefinitionParameters, PostDeviceUseCase> {
    /**
     * The three lookups run left to right in constructor order, and a missing default binding for
     * any of them stops the creation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PostDeviceUseCase = PostDeviceUseCase(scope.get<DeviceRepository>(DeviceRepository::class, null, null), scope.get<PreferenceService>(PreferenceService::class, null, null), scope.get<ClientConfigurationProvider>(ClientConfigurationProvider::class, null, null))
}
