/*
 * Takes use cases to get and update reminders; its state and events are inherited from
 * ViewModalBase.
 */
package com.galnevex.core.viewmodels.reminders

import com.galnevex.core.usecases.GetRemindersUseCase
import com.galnevex.core.usecases.UpdateRemindersUseCase
import com.galnevex.core.viewmodels.ViewModalBase

class RemindersViewModel(
    private val getRemindersUseCase: GetRemindersUseCase,
    private val updateRemindersUseCase: UpdateRemindersUseCase
) : ViewModalBase()
