/*
 * Builds a SendConfirmationEmailUseCase on each Koin invocation, taking its one dependency from
 * the scope by type. The definition parameters passed in play no part.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SendConfirmationEmailUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SendConfirmationEmailUseCaseFactory : Function2<Scope, DefinitionParameters, SendConfirmationEmailUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SendConfirmationEmailUseCase = SendConfirmationEmailUseCase(scope.get())
}
