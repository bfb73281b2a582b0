/*
 * Lets Koin create RemindersViewModel with the get and update reminders use cases looked up from
 * the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRemindersUseCase
import com.galnevex.core.usecases.UpdateRemindersUseCase
import com.galnevex.core.viewmodels.reminders.RemindersViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemindersViewModelFactory :
    Function2<Scope, DefinitionParameters, RemindersViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): RemindersViewModel {
        // Each call builds a new view model, and the object itself holds no state.
        return RemindersViewModel(
            scope.get<GetRemindersUseCase>(),
            scope.get<UpdateRemindersUseCase>()
        )
    }
}
