/*
 * Loads settings data from two kinds of source: CMS menu sections fetched through SettingsApi at
 * the menu URL from ClientConfigurationProvider, and use-case callbacks for locale, recording
 * padding list and stop-recording padding. The CMS-based methods filter the response by section
 * name, then by setting name or by the provider's exclusion list. Each callback-based method wraps
 * its use case in a callbackFlow that sends one value on the first response and then closes.
 * Nothing is cached, so each collection makes a fresh request.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.profile.SetLocaleUseCase
import com.example.kmmlibrarysample.network.usecases.settings.GetRecordingPaddingListUseCase
import com.example.kmmlibrarysample.network.usecases.settings.SetStopRecordingUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.settings.RecordingPaddings
import com.galnevex.common.domain.settings.SettingNetwork
import com.galnevex.common.domain.settings.Settings
import com.galnevex.common.domain.settings.SettingsList
import com.galnevex.network.cloud.datasource.SettingElementsRemoteDataSource
import com.galnevex.network.mediakind.calls.SettingsApi
import com.galnevex.network.mediakind.domain.model.BaseResponseApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class SettingElementsRemoteDataSourceImpl(
    private val settingsApi: SettingsApi,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : SettingElementsRemoteDataSource {

    /**
     * The flow is cold, so the CMS request runs on every collection rather than when this method
     * is called. Items whose names appear in filterOutSettings() are dropped, and that list is
     * fetched again for each item.
     */
    override suspend fun getSettingElements(type: MenuSectionTypes): Flow<List<SettingNetwork>> = flow {
        try {
            val cmsResponse = settingsApi.getCMSSettings(clientConfigurationProvider.cmsUrlMenu)
            Timber.d("SettingElementsRemoteDataSource_getSettingElements: $cmsResponse")
            // first() throws NoSuchElementException when no section name matches type.value; the
            // catch below logs it and passes it on to the collector.
            val settingsList = cmsResponse.first { it.name == type.value }.items.map {
                it.toDomain()
            }.filter {
                !clientConfigurationProvider.filterOutSettings().contains(it.name)
            }

            emit(settingsList)
        } catch (e: Exception) {
            Timber.d("SettingElementsRemoteDataSource_getSettingElements $e")
            // Rethrowing makes the catch block only log, so the collector still receives the
            // failure.
            throw e
        }
    }

    override suspend fun getSettingsListId(
        accountId: String,
        mediaLiveToken: String
    ): Flow<SettingsList> {
        return flowOf()
    }

    override suspend fun setSetting(
        accountId: String,
        mediaLiveToken: String,
        settingId: String,
        settingValue: String,
        listId: String
    ): Flow<Unit> {
        return flowOf()
    }

    override suspend fun setLocale(
        locale: String
    ): Flow<Boolean> {
        return callbackFlow {
            SetLocaleUseCase()(locale) { response ->
                val jsonObject = Gson().fromJson(response, JsonObject::class.java)
                Timber.d("SettingElementsRemoteDataSource_SetLocaleUseCase: locale: $locale response: $jsonObject")
                Gson().fromJson<BaseResponseApi>(
                    jsonObject.toString(),
                    object : TypeToken<BaseResponseApi>() {}.type
                )
                // The flow emits true whenever the callback fires; the response content does not
                // change the emitted value.
                trySend(true)
                // Closing the channel lets awaitClose return, so the flow completes after this
                // single value instead of staying open.
                close()
            }
            // Suspends the producer until close() runs or the collector cancels; callbackFlow
            // throws IllegalStateException if its block returns without awaiting close.
            awaitClose()
        }
    }

    override suspend fun getRecordingPaddingList(): Flow<RecordingPaddings> {
        return callbackFlow {
            GetRecordingPaddingListUseCase()() { response ->
                Timber.d("SettingElementsRemoteDataSource_GetRecordingPaddingListUseCase: $response")
                // Gson fills RecordingPaddings from the response JSON by matching field names.
                trySend(Gson().fromJson(response, RecordingPaddings::class.java))
                close()
            }
            awaitClose()
        }
    }

    override suspend fun setStopRecording(padding: Int): Flow<Boolean> {
        return callbackFlow {
            SetStopRecordingUseCase()(
                padding
            ) { response ->
                Timber.d("SettingElementsRemoteDataSource_SetStopRecording: $response")
                // As with setLocale, true is sent for any response.
                trySend(true)
                close()
            }
            awaitClose()
        }
    }

    override suspend fun getSettingByName(
        accountId: String,
        mediaLiveToken: String,
        settingId: String,
        listId: String
    ): Flow<SettingsList> {
        return flowOf()
    }

    /**
     * There is no try/catch here, so a failed request or a missing section or setting name
     * surfaces directly to the collector.
     */
    override suspend fun getSettingItemsBySettingName(settingName: String): Flow<Settings> = flow {

        val cmsResponse = settingsApi.getCMSSettings(clientConfigurationProvider.cmsUrlMenu)

        val setting = cmsResponse.first { it.name == MenuSectionTypes.SETTINGS.value }
            .items
            .map { it.toDomain() }
            .first { it.name == settingName }
            .toDomain()
        emit(setting)
    }

}
