/*
 * Tells the reminders repository that a reminder was notified, tagged with the stored profile id,
 * and returns an empty flow.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.reminder.ReminderElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.RemindersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ReminderNotifiedUseCase(
  private val remindersRepository: RemindersRepository,
  private val preferenceService: PreferenceService,
) : FlowUseCase<Unit?, ReminderElement>() {

  override suspend fun execute(params: ReminderElement): Flow<Unit?> {
    // Any exception from the preference read or the repository call is swallowed, so callers never
    // see a failure.
    try {
      val profileId = preferenceService.getPreference("PROFILE_ID")
      remindersRepository.reminderNotified(params.toReminderElementProfile(profileId ?: ""))
    } catch (e: Exception) {}
    // Collectors complete without receiving any value.
    return flowOf()
  }
}
