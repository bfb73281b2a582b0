/*
 * Requests the settings list for the current account, reading the account uid and live media token
 * from preferences on every call.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.settings.SettingsList
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetSettingsListIdUseCase(
    val settingsRepository: SettingsRepository,
    val preferenceService: PreferenceService

): FlowUseCase<SettingsList, Unit>() {
    override suspend fun execute(params: Unit): Flow<SettingsList> {
        // A missing preference is sent as an empty string rather than null.
        return settingsRepository.getSettingsList(preferenceService.getPreference(("account_uid")) ?: "", preferenceService.getPreference(("token_media_live")) ?: "").filterNotNull()
    }
}
