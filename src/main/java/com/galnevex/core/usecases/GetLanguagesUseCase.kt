/*
 * Same steps as GetLanguagesForSplashUseCase: clears all stored category paging data, then returns
 * the settings flow for the LANGUAGES setting.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.settings.Settings
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.CategoryPagingRepository
import com.galnevex.network.cloud.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetLanguagesUseCase(
    private val settingsRepository: SettingsRepository,
    private val categoryPagingRepository: CategoryPagingRepository
) : FlowUseCase<Settings, Unit?>() {

    override suspend fun execute(params: Unit?): Flow<Settings> {
        /**
         * Clear all categories
         */
        categoryPagingRepository.clearAll()
        // The params are unused, and the clear happens when execute is called, not when the flow
        // is collected.
        return settingsRepository.getSettingItemsBySettingName("LANGUAGES").filterNotNull()
    }
}
