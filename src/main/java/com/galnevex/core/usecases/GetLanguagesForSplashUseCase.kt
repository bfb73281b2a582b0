/*
 * Clears all stored category paging data, then returns the settings flow for the setting named
 * LANGUAGES.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.settings.Settings
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.CategoryPagingRepository
import com.galnevex.network.cloud.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetLanguagesForSplashUseCase(
    private val settingsRepository: SettingsRepository,
    private val categoryPagingRepository: CategoryPagingRepository
) : FlowUseCase<Settings, Unit?>() {

    override suspend fun execute(params: Unit?): Flow<Settings> {
        /**
         * Clear all categories
         */
        categoryPagingRepository.clearAll()
        // The clear has already finished when execute returns, before the returned flow is
        // collected and even if it is never collected.
        return settingsRepository.getSettingItemsBySettingName("LANGUAGES").filterNotNull()
    }
}
