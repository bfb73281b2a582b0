/*
 * Koin definition function that builds a DeleteAllDevicesUseCase from the scope it is invoked
 * with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteAllDevicesUseCase
import com.galnevex.network.cloud.repository.DeviceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteAllDevicesUseCaseFactory : (Scope, DefinitionParameters) -> DeleteAllDevicesUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters) : DeleteAllDevicesUseCase {
        // Each call makes a new instance, and the lookup throws if no DeviceRepository can be
        // resolved there.
        return DeleteAllDevicesUseCase(factory.get<DeviceRepository>())
    }
}
