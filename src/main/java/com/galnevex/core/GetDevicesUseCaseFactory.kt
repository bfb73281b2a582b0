/*
 * Koin factory that creates GetDevicesUseCase with the DeviceRepository resolved from the calling
 * scope. Injection parameters are ignored, and a missing repository definition makes resolution
 * fail.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetDevicesUseCase
import com.galnevex.network.cloud.repository.DeviceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetDevicesUseCaseFactory: Function2<Scope, DefinitionParameters, GetDevicesUseCase> = { scope, _ -> 
			GetDevicesUseCase(
				deviceRepository = scope.get(DeviceRepository::class, null, null)
			)
		}
