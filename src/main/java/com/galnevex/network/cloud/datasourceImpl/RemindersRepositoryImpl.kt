/*
 * Keeps reminders as a JSON list in preferences under one key, and treats reminders with the same
 * program, channel and profile as the same reminder. Every method reads the stored list, changes
 * it and writes it back in full. Only getReminders limits the result to the profile id in
 * preferences, which it reads on each call.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.reminder.ReminderElement
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.repository.RemindersRepository
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The reminders of the current profile, kept on the device, one per program; a reminder that has
 * been notified is dropped, and so are those whose program has ended.
 */
class RemindersRepositoryImpl(private val preferenceService: PreferenceService) : RemindersRepository {

    private val store = PreferenceListStore(preferenceService, object : TypeToken<List<ReminderElement>>() {})

    override suspend fun insertReminder(reminder: ReminderElement): Flow<SimpleResponse> {
        // A reminder for the same program is replaced, and the new one goes to the end. The call
        // always reports success.
        store.write(KEY, read().filter { !it.sameProgram(reminder) } + reminder)
        return flowOf(SimpleResponse(true))
    }

    override suspend fun removeReminder(reminder: ReminderElement): Flow<SimpleResponse> {
        val reminders = read()
        val kept = reminders.filter { !it.sameProgram(reminder) }
        store.write(KEY, kept)
        // Reports true only when something was removed; the list is rewritten either way.
        return flowOf(SimpleResponse(kept.size != reminders.size))
    }

    override suspend fun reminderNotified(reminder: ReminderElement) {
        store.write(KEY, read().filter { !it.sameProgram(reminder) })
    }

    override suspend fun obtainReminders(): Flow<Unit> {
        val now = System.currentTimeMillis()
        // An endTime of 0 is kept as having no known end. Other reminders are kept only while
        // their end is later than now.
        store.write(KEY, read().filter { it.endTime == 0L || it.endTime > now })
        return flowOf(Unit)
    }

    override suspend fun getReminders(): Flow<List<ReminderElement>> {
        // With no stored profile id, only reminders saved with an empty profileId match.
        val profileId = preferenceService.getPreference("PROFILE_ID").orEmpty()
        return flowOf(read().filter { it.profileId == profileId })
    }

    private fun read() = store.read(KEY)

    private fun ReminderElement.sameProgram(other: ReminderElement) =
        programId == other.programId && channelId == other.channelId && profileId == other.profileId

    private companion object {
        const val KEY = "REMINDERS"
    }
}
