/*
 * Constructs a GetRecordingPaddingListUseCase with the SettingsRepository resolved from the scope;
 * each invoke yields a new instance.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRecordingPaddingListUseCase
import com.galnevex.network.cloud.repository.SettingsRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRecordingPaddingListUseCaseFactory : Function2<Scope, DefinitionParameters, GetRecordingPaddingListUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters) = GetRecordingPaddingListUseCase(
        scope.get<SettingsRepository>()
    )
}
