/*
 * Koin factory that creates GetChannelUseCase from the scope's unqualified ChannelRepository, the
 * binding that DoLogoutUseCase also resolves. Injection parameters are discarded.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetChannelUseCaseFactory: Function2<Scope, DefinitionParameters, GetChannelUseCase> = { scope, _ -> 
			GetChannelUseCase(
				channelRepository = scope.get(ChannelRepository::class, null, null)
			)
		}
