/*
 * Supplies Koin with a way to build ReminderNotifiedUseCase from two dependencies resolved in the
 * scope, ignoring any definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ReminderNotifiedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReminderNotifiedUseCaseFactory : Function2<Scope, DefinitionParameters, ReminderNotifiedUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ReminderNotifiedUseCase {
        // Each get() takes its type from its constructor position.
        return ReminderNotifiedUseCase(
            scope.get(),
            scope.get()
        )
    }
}
