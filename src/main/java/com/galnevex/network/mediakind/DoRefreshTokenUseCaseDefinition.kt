/*
 * Koin definition that assembles the refresh-token use case from six dependencies pulled out of
 * the invoking scope. It implements Function2 directly, the interface behind the two-argument
 * function type that the sibling definitions use, so Koin accepts either form.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.UserStatusValidator
import com.galnevex.network.cloud.DoRefreshTokenUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.LoginRepository
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import com.galnevex.network.mediakind.usecase.RefreshTokenUseCaseImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin [org.koin.core.definition.Definition] for [DoRefreshTokenUseCase].
 */
internal object DoRefreshTokenUseCaseDefinition :
    Function2<Scope, DefinitionParameters, DoRefreshTokenUseCase> {
    /**
     * Named arguments tie each resolved dependency to its constructor parameter, so reordering
     * them is harmless; any repository or service missing from Koin makes this invocation fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DoRefreshTokenUseCase =
        RefreshTokenUseCaseImpl(
            profilesRepository = scope.get<ProfileRepository>(),
            loginRepository = scope.get<LoginRepository>(),
            preferenceService = scope.get<PreferenceService>(),
            userStatusValidator = scope.get<UserStatusValidator>(),
            subscriptionsRepository = scope.get<SubscriptionsRepository>(),
            channelRepository = scope.get<ChannelRepository>(),
        )
}
