/*
 * Contract for inserting, removing and listing reminders.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.reminder.ReminderElement
import com.galnevex.common.domain.subscription.SimpleResponse
import kotlinx.coroutines.flow.Flow

interface RemindersRepository {
    suspend fun insertReminder(reminder: ReminderElement): Flow<SimpleResponse>

    suspend fun removeReminder(reminder: ReminderElement): Flow<SimpleResponse>

    /**
     * Returns nothing and takes the whole ReminderElement.
     */
    suspend fun reminderNotified(reminder: ReminderElement)

    /**
     * Emits only Unit; getReminders is the call whose Flow carries ReminderElement lists.
     */
    suspend fun obtainReminders(): Flow<Unit>

    suspend fun getReminders(): Flow<List<ReminderElement>>
}
