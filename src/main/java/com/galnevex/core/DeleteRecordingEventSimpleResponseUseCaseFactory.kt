/*
 * Builds a DeleteRecordingEventSimpleResponseUseCase when Koin calls this definition.
 */
package com.galnevex.core

import com.galnevex.core.usecases.DeleteRecordingEventSimpleResponseUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteRecordingEventSimpleResponseUseCaseFactory : Function2<Scope, DefinitionParameters,
        DeleteRecordingEventSimpleResponseUseCase> {
    /**
     * Its only dependency is resolved from the scope by inferred type. Values passed through
     * DefinitionParameters have no effect on the result.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): DeleteRecordingEventSimpleResponseUseCase = DeleteRecordingEventSimpleResponseUseCase(scope.get())
}
