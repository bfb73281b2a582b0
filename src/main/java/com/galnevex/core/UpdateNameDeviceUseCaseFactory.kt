/*
 * Koin factory that creates UpdateNameDeviceUseCase over the scope's DeviceRepository, the same
 * unqualified binding that GetDevicesUseCase and DoLogoutUseCase also resolve.
 */
package com.galnevex.core

import com.galnevex.core.usecases.UpdateNameDeviceUseCase
import com.galnevex.network.cloud.repository.DeviceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UpdateNameDeviceUseCaseFactory: Function2<Scope, DefinitionParameters, UpdateNameDeviceUseCase> = { scope, _ -> 
			UpdateNameDeviceUseCase(
				deviceRepository = scope.get(DeviceRepository::class, null, null)
			)
		}
