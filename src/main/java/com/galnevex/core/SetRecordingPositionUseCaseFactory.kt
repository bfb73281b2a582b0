/*
 * Creates a SetRecordingPositionUseCase for Koin, resolving the constructor's single argument from
 * the scope. Any definition parameters passed in are disregarded.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SetRecordingPositionUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetRecordingPositionUseCaseFactory : Function2<Scope, DefinitionParameters, SetRecordingPositionUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SetRecordingPositionUseCase = SetRecordingPositionUseCase(scope.get())
}
