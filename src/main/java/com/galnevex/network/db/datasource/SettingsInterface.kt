/*
 * Declares reading the settings of a profile as a Flow, storing settings received in their network
 * form, and reading one setting by name.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.settings.SettingNetwork
import com.galnevex.common.domain.settings.Settings
import kotlinx.coroutines.flow.Flow

interface SettingsInterface {
    fun getSettings(profile: Int): Flow<List<Settings>>

    fun updateSettings(settings: List<SettingNetwork>)

    fun getSettingItemsBySettingName(nameSetting: String): Flow<Settings?>
}
