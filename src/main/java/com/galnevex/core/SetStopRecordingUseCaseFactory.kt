/*
 * Creates a SetStopRecordingUseCase for Koin around the scope's SettingsRepository; the object
 * holds no state, so one instance serves every resolution.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SetStopRecordingUseCase
import com.galnevex.network.cloud.repository.SettingsRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetStopRecordingUseCaseFactory : Function2<Scope, DefinitionParameters, SetStopRecordingUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters) = SetStopRecordingUseCase(
        scope.get<SettingsRepository>()
    )
}
