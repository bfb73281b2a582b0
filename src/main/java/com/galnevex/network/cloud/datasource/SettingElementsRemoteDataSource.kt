/*
 * Declares remote settings access: reading setting lists and items, writing single values, menu
 * setting elements, locale, and recording padding. Two methods carry default bodies built on the
 * abstract reads, so implementations inherit them unless they override.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.settings.RecordingPaddings
import com.galnevex.common.domain.settings.SettingNetwork
import com.galnevex.common.domain.settings.Settings
import com.galnevex.common.domain.settings.SettingsList
import kotlinx.coroutines.flow.Flow

interface SettingElementsRemoteDataSource {
    /**
     * The default body of setSettingList returns this call's result for the same account and
     * token.
     */
    suspend fun getSettingsListId(accountId:String, mediaLiveToken:String) : Flow<SettingsList>
    suspend fun getSettingItemsBySettingName(settingName:String) : Flow<Settings>
    /**
     * The default body of getSetting forwards to this method with unchanged arguments and only
     * widens the result to a nullable SettingsList.
     */
    suspend fun getSettingByName(accountId:String, mediaLiveToken:String, settingId:String, listId : String) : Flow<SettingsList>

    /** The account's list of setting values. */
    suspend fun getSetting(accountId: String, mediaLiveToken: String, settingId: String, listId: String): Flow<SettingsList?> =
        getSettingByName(accountId, mediaLiveToken, settingId, listId)

    /** The account's list of setting values, named name: the one the account has. */
    suspend fun setSettingList(accountId: String, mediaLiveToken: String, name: String): Flow<SettingsList?> =
        getSettingsListId(accountId, mediaLiveToken)
    /**
     * Returns Flow<Unit>, so an emission carries no data.
     */
    suspend fun setSetting(accountId:String, mediaLiveToken:String, settingId:String, settingValue: String, listId:String) : Flow<Unit>

    //Component setting network
    suspend       fun getSettingElements(type: MenuSectionTypes = MenuSectionTypes.SETTINGS): Flow<List<SettingNetwork>>
    /**
     * setLocale and setStopRecording report their outcome as a Boolean emission.
     */
    suspend fun setLocale(locale:String) : Flow<Boolean>

    suspend fun getRecordingPaddingList() : Flow<RecordingPaddings>
    suspend fun setStopRecording(padding:Int) : Flow<Boolean>
}
