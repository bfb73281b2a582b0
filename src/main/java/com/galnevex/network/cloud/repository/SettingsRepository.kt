/*
 * Declares settings reads and writes: recording paddings, profile settings, lookups by setting
 * name, and updates to a stop-recording padding and the locale. The remote key-value calls all
 * take an account id and a media token.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.settings.RecordingPaddings
import com.galnevex.common.domain.settings.Settings
import com.galnevex.common.domain.settings.SettingsList
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
  suspend fun getRecordingPaddingList(): Flow<RecordingPaddings?>

  /**
   * profile is an Int, unlike the String ids used elsewhere; fetchAlways defaults to false and
   * isNpvrProfile to true.
   */
  suspend fun getSettings(
    profile: Int,
    fetchAlways: Boolean = false,
    isNpvrProfile: Boolean = true
  ): Flow<List<Settings>>

  suspend fun getSettingItemsBySettingName(settingName: String): Flow<Settings?>

  suspend fun getSettingItemsBySettingNameOnlyRemote(settingName: String): Flow<Settings?>

  /**
   * Every argument is a required String, and the emitted Unit is nullable.
   */
  suspend fun setSetting(
    accountId: String,
    mediaLiveToken: String,
    settingId: String,
    settingValue: String,
    listId: String
  ): Flow<Unit?>

  suspend fun setStopRecording(padding: Int): Flow<Boolean?>

  suspend fun setLocale(locale: String): Flow<Boolean?>

  /**
   * This emits a non-null SettingsList, while getSettingsList below emits a nullable one.
   */
  suspend fun getSettingByName(
    accountId: String,
    mediaLiveToken: String,
    settingId: String,
    listId: String
  ): Flow<SettingsList>

  suspend fun getSettingsList(
    accountId: String,
    mediaLiveToken: String
  ): Flow<SettingsList?>
}
