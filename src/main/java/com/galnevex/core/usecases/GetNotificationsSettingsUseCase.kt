/*
 * Returns the notification settings from their repository as a flow of Settings, unchanged, with
 * no parameters and no null filtering.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.settings.Settings
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.NotificationsSettingsRepository
import kotlinx.coroutines.flow.Flow

class GetNotificationsSettingsUseCase(
    private val notificationsSettingsRepository: NotificationsSettingsRepository
) : FlowUseCase<Settings, Unit>() {

    override suspend fun execute(params: Unit): Flow<Settings> =
        notificationsSettingsRepository.getNotificationsSettings()
}
