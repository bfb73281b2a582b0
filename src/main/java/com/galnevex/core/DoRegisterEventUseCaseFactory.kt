/*
 * Wraps the scope's ChannelRepository in a new DoRegisterEventUseCase;
 * GetRecommendedLiveListUseCaseFactory resolves the same repository type for its own use case.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DoRegisterEventUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DoRegisterEventUseCaseFactory: (Scope, DefinitionParameters) -> DoRegisterEventUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DoRegisterEventUseCase {
        return DoRegisterEventUseCase(scope.get<ChannelRepository>())
    }
}
