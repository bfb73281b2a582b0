/*
 * Koin definition function that builds a SavePreferencesUseCase from the scope it is invoked with.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.SavePreferencesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavePreferencesUseCaseFactory : (Scope, DefinitionParameters) -> SavePreferencesUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters): SavePreferencesUseCase {
        // Each call makes a new instance, and the lookup throws if no PreferenceService can be
        // resolved.
        return SavePreferencesUseCase(factory.get<PreferenceService>())
    }
}
