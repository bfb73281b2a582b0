/*
 * Exposes the repository's reminders flow as a use case taking no input and turning a failure to
 * obtain that flow into an empty flow.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.RemindersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UpdateLocalRemindersUseCase(
        private val remindersRepository: RemindersRepository
) : FlowUseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit): Flow<Unit> =
            try {
                remindersRepository.obtainReminders()
            } catch (e: Exception) {
                // Only exceptions thrown while obtaining the flow land here; errors the returned
                // flow emits later are not caught.
                flowOf()
            }
}
