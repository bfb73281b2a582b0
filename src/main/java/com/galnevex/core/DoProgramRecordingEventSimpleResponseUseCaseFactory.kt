/*
 * Koin factory object for DoProgramRecordingEventSimpleResponseUseCase.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DoProgramRecordingEventSimpleResponseUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DoProgramRecordingEventSimpleResponseUseCaseFactory : Function2<Scope, DefinitionParameters,
        DoProgramRecordingEventSimpleResponseUseCase> {
    /**
     * A single scope.get() fills the constructor. Whether the result is shared or recreated
     * depends on how this function is registered, which is not set here.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): DoProgramRecordingEventSimpleResponseUseCase = DoProgramRecordingEventSimpleResponseUseCase(scope.get())
}
