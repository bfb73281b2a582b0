/*
 * Contract that exposes notification Settings as a Flow of Settings.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.settings.Settings
import kotlinx.coroutines.flow.Flow

interface NotificationsSettingsRepository {
    suspend fun getNotificationsSettings(): Flow<Settings>
}
