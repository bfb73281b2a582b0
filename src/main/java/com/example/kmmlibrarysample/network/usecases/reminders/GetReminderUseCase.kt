/*
 * Looks up a reminder through RemindersRepository by program, start time and station, then
 * delivers the String reply from a GlobalScope coroutine.
 */
package com.example.kmmlibrarysample.network.usecases.reminders

import com.example.kmmlibrarysample.network.repository.RemindersRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetReminderUseCase {
    private val repository = RemindersRepository()

    /**
     * Nullable keys are forwarded as given.
     */
    fun invoke(programId: String?, startUtc: String?, stationId: String?, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getReminder(programId, startUtc, stationId))
        }
    }
}
