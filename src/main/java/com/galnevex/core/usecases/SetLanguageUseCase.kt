/*
 * Switches the app language by combining a database clear with a locale update, and reports true
 * only when both succeed.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DabataseCleanerRepository
import com.galnevex.network.cloud.repository.SettingsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SetLanguageUseCase(
    private val settingsRepository: SettingsRepository,
    private val databaseCleanerRepository: DabataseCleanerRepository,
) : FlowUseCase<Boolean, String>() {

        override suspend fun execute(params: String): Flow<Boolean> {
            val clearDb = databaseCleanerRepository.clearRails()
            val setLocale = settingsRepository.setLocale(params)
            // combine emits only after each source has emitted at least once (the clear emits Unit
            // when done), so the result is the locale update's, and a null counts as false.
            return clearDb.combine(setLocale) { _, localeSet -> localeSet == true }
        }
    }
