/*
 * Fetches the reminders as a list of ReminderElement from the reminders repository; nothing is
 * filtered or sorted here, so the repository sets the order.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.reminder.ReminderElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.RemindersRepository
import kotlinx.coroutines.flow.Flow

class GetRemindersUseCase(
    private val remindersRepository: RemindersRepository
) : FlowUseCase<List<ReminderElement>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<ReminderElement>> =
        remindersRepository.getReminders()
}
