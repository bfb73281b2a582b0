/*
 * Builds a GetSettingsListIdUseCase for Koin from the settings repository and the preference
 * service, both resolved from the scope.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.GetSettingsListIdUseCase
import com.galnevex.network.cloud.repository.SettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSettingsListIdUseCaseFactory : Function2<Scope, DefinitionParameters, GetSettingsListIdUseCase> {
    /**
     * The lookups run in constructor order with no qualifier and no parameters, and the incoming
     * definition parameters are dropped.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSettingsListIdUseCase = GetSettingsListIdUseCase(scope.get<SettingsRepository>(SettingsRepository::class, null, null), scope.get<PreferenceService>(PreferenceService::class, null, null))
}
