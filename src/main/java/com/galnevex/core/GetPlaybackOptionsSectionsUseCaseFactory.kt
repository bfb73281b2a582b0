/*
 * Koin definition function that builds a GetPlaybackOptionsSectionsUseCase from the scope it is
 * invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetPlaybackOptionsSectionsUseCase
import com.galnevex.network.cloud.repository.SettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlaybackOptionsSectionsUseCaseFactory : (Scope, DefinitionParameters) -> GetPlaybackOptionsSectionsUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters) : GetPlaybackOptionsSectionsUseCase {
        // Each call makes a new instance, and the lookup throws if no SettingsRepository can be
        // resolved from that scope.
        return GetPlaybackOptionsSectionsUseCase(factory.get<SettingsRepository>())
    }
}
