/*
 * Chooses between inserting and removing a reminder through the repository and returns the
 * repository's flow of responses unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.reminder.ReminderParams
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.RemindersRepository

import kotlinx.coroutines.flow.Flow

class UpdateRemindersUseCase(private val remindersRepository: RemindersRepository,
                             private val preferenceService: PreferenceService) :
    FlowUseCase<SimpleResponse, ReminderParams>() {

    override suspend fun execute(params: ReminderParams): Flow<SimpleResponse> {
        // params.insert picks the call, and both branches tag the reminder with the stored
        // PROFILE_ID, or with an empty string when none is stored.
        return if(params.insert) {
            remindersRepository.insertReminder(params.reminder.toReminderElementProfile(preferenceService.getPreference("PROFILE_ID") ?: ""))
        } else {
            remindersRepository.removeReminder(params.reminder.toReminderElementProfile(preferenceService.getPreference("PROFILE_ID") ?: ""))
        }
    }

}
