/*
 * Builds a DoLogoutUseCase for the Koin container by resolving each of its seven collaborators
 * from the requesting scope and passing them by name, so the order of the constructor parameters
 * does not matter.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.ResetCacheUseCase
import com.galnevex.core.workManager.CustomWorkManager
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.DeviceRepository
import com.galnevex.network.cloud.repository.LogoutRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored, and every lookup uses no qualifier and no parameters.
 * Each dependency must therefore be registered unqualified and be resolvable from this scope, and
 * Koin throws if any one of them is missing.
 */
val DoLogoutUseCaseFactory: Function2<Scope, DefinitionParameters, DoLogoutUseCase> = { scope, _ -> 
			DoLogoutUseCase(
				logoutRepository = scope.get(LogoutRepository::class, null, null),
				channelRepository = scope.get(ChannelRepository::class, null, null),
				preferenceService = scope.get(PreferenceService::class, null, null),
				devicesRepository = scope.get(DeviceRepository::class, null, null),
				resetCacheUseCase = scope.get(ResetCacheUseCase::class, null, null),
				clientProvider = scope.get(ClientConfigurationProvider::class, null, null),
				customWorkManager = scope.get(CustomWorkManager::class, null, null)
			)
		}
