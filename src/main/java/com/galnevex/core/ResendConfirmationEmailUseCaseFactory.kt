/*
 * Koin definition producing a ResendConfirmationEmailUseCase, with its lone constructor argument
 * resolved from the scope. If no binding of that type exists, resolution fails.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ResendConfirmationEmailUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ResendConfirmationEmailUseCaseFactory : Function2<Scope, DefinitionParameters, ResendConfirmationEmailUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ResendConfirmationEmailUseCase = ResendConfirmationEmailUseCase(scope.get())
}
