/*
 * Assembles a SetLoginCookieUseCase from six collaborators resolved out of the Koin scope: the
 * cookies, login, device and channel repositories plus the preference service and client
 * configuration provider. All of them come from the scope rather than from the parameters, which
 * are ignored, so every dependency must already be defined there.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.SetLoginCookieUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.CookiesWebRepository
import com.galnevex.network.cloud.repository.DeviceRepository
import com.galnevex.network.cloud.repository.LoginRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetLoginCookieUseCaseFactory :
    (Scope, DefinitionParameters) -> SetLoginCookieUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetLoginCookieUseCase {
        // Lookups run in this order, so a missing definition stops construction at the first type
        // the scope cannot resolve, and no later lookup runs.
        return SetLoginCookieUseCase(
            scope.get<CookiesWebRepository>(CookiesWebRepository::class, null, null),
            scope.get<LoginRepository>(LoginRepository::class, null, null),
            scope.get<DeviceRepository>(DeviceRepository::class, null, null),
            scope.get<PreferenceService>(PreferenceService::class, null, null),
            scope.get<ChannelRepository>(ChannelRepository::class, null, null),
            scope.get<ClientConfigurationProvider>(ClientConfigurationProvider::class, null, null)
        )
    }
}
