/*
 * Creates a GetCurrentReminderProgram whose three constructor arguments all come from the Koin
 * scope passed in.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetCurrentReminderProgram
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCurrentReminderProgramFactory : Function2<Scope, DefinitionParameters, GetCurrentReminderProgram> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetCurrentReminderProgram {
        // Resolution fails with a Koin error if any argument type has no definition.
        return GetCurrentReminderProgram(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
