/*
 * Forwards settings calls to a SettingsDataSource and reads stored values through a
 * LocalStorageManager; each repository instance creates both for itself. Most methods pass their
 * arguments through and encode the ApiResponse they get back with encode. initConfigFileParameters
 * and initDefaultImagesUrl instead return the data source's result unchanged. Shared state lives
 * on Controller: changeTranslations writes translationsBasePath, and the padding list reads
 * endLateSeconds. The padding options come from a DVR config stored locally as JSON, not from the
 * client-settings reply.
 */
package com.example.kmmlibrarysample.network.repository

import com.example.kmmlibrarysample.entity.domain.common.VORecordingPaddingOption
import com.example.kmmlibrarysample.entity.domain.common.VORecordingPaddings
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.dto.MKClientSettings
import com.example.kmmlibrarysample.entity.dto.MKDvrConfig
import com.example.kmmlibrarysample.storage.LocalStorageManager
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.datasource.SettingsDataSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Settings calls for the use cases: each answer is the data source's reply as JSON text.
 */
class SettingsRepository {

    private val datasource = SettingsDataSource()

    private val localStorage = LocalStorageManager()

    /**
     * Not encoded: the caller gets exactly what the data source returns.
     */
    suspend fun initConfigFileParameters(configFile: String, name: String) =
        datasource.initConfigFileParameters(configFile, name)

    /**
     * The path, null included, is stored on the shared Controller before changeTranslations runs,
     * because that call takes no argument of its own.
     */
    suspend fun changeTranslations(translationsBasePath: String?) {
        Controller.translationsBasePath = translationsBasePath
        datasource.changeTranslations()
    }

    suspend fun initDefaultImagesUrl(host: String) = datasource.initDefaultImagesUrl(host)

    suspend fun getClientSettings(): String = encode(datasource.getClientSettings())

    suspend fun comparePin(type: String, passcode: String): String = encode(datasource.comparePin(type, passcode))

    suspend fun setPin(type: String, passcode: String): String = encode(datasource.pinChange(type, passcode))

    suspend fun isPinActivated(type: String): String = encode(datasource.isPinActivated(type))

    suspend fun getParentalRatingList(configFile: String): String = encode(datasource.getParentalRatingList(configFile))

    /** The end padding of recordings (seconds), kept in the household's client settings. */
    suspend fun setStopRecording(padding: Int): String =
        encode(datasource.putClientSettings(MKClientSettings(defaultDvrSchedulePadding = padding)))

    /**
     * The end paddings the configuration offers (ids "EndPadding|<seconds>"), the one in the
     * household's client settings (read again here) selected; the reply is the list itself.
     */
    suspend fun getRecordingPaddingList(): String {
        // The return value is not kept, and this call finishes before the stored config is read
        // below.
        datasource.getClientSettings()
        // A missing or empty stored config gives a null config, and so an empty options list;
        // malformed JSON makes decodeFromString throw.
        val config = localStorage.getDvrConfig()?.takeIf { it.isNotEmpty() }
            ?.let { Json.decodeFromString<MKDvrConfig?>(it) }
        // The option is selected by comparing its seconds as text with Controller.endLateSeconds.
        // With whole seconds, 600 gives id "EndPadding|600", name "10 min", and is selected only
        // when endLateSeconds is "600".
        val options = config?.endPaddingOptions.orEmpty().map { seconds ->
            VORecordingPaddingOption(
                id = "EndPadding|$seconds",
                name = "${seconds / 60} min",
                isSelected = seconds.toString() == Controller.endLateSeconds,
            )
        }
        // The group's id and name are both "EndPadding", and its options list may be empty.
        return Json.encodeToString(VORecordingPaddings(id = "EndPadding", name = "EndPadding", options = options))
    }

    /**
     * Uses the default Json instance, the same one the direct encodeToString calls above use.
     */
    private fun encode(response: ApiResponse) = Json.encodeToString(response)
}
