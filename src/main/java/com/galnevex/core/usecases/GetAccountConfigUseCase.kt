/*
 * Reads the account settings group from the settings repository, looked up under the name ACCOUNT.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.settings.Settings
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetAccountConfigUseCase(
    private val settingsRepository: SettingsRepository
) : FlowUseCase<Settings, Unit>() {

    /**
     * filterNotNull skips null emissions, so collectors receive only actual Settings values.
     */
    override suspend fun execute(params: Unit): Flow<Settings> =
        settingsRepository.getSettingItemsBySettingName("ACCOUNT").filterNotNull()
}
