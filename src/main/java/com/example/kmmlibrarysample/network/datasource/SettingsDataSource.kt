/*
 * Wraps SettingsService calls for PINs, client settings, parental ratings, config parameters,
 * translations and default images. The query methods stamp a VOMetadata with an operation name and
 * the current epoch milliseconds, map a ResultAPI.Success to a domain ApiResponse and map a
 * Failure to a VOExceptionResponse built from the MKApiException's message and HTTP status. PINs
 * are handled as hashes: the passcode is concatenated with Controller.bootstrap.accountId and
 * SHA-256 hashed to hex, both when changing and when comparing. Several methods also write into
 * Controller fields and LocalStorageManager, so values read from those afterwards reflect the most
 * recent successful call.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.ResultResponse
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOActivatedPinsResponse
import com.example.kmmlibrarysample.entity.domain.response.VOBooleanResponse
import com.example.kmmlibrarysample.entity.domain.response.VOClientSettingsResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOParentalRatingResponse
import com.example.kmmlibrarysample.entity.domain.response.VOResponse
import com.example.kmmlibrarysample.entity.dto.MKClientSettings
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.helper.Image
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.service.SettingsService
import com.example.kmmlibrarysample.storage.LocalStorageManager
import com.soywiz.krypto.SHA256
import kotlinx.datetime.Clock

class SettingsDataSource {

    /**
     * Each SettingsDataSource creates its own service and storage manager instances.
     */
    private val api = SettingsService()
    private val localStorage = LocalStorageManager()

    suspend fun pinChange(type : String, passcode: String) : ApiResponse {
        val metadata = VOMetadata("PinChange", null, Clock.System.now().toEpochMilliseconds())
        // For passcode "1234" and accountId "A" the hashed input is "1234A", so the same PIN gives
        // different hashes on different accounts; comparePin must build the hash the same way or
        // no comparison can succeed.
        val hashPin = SHA256.digest((passcode+Controller.bootstrap.accountId).encodeToByteArray()).hex

        return when (val clientSettingPinChange = api.pinChange(type, hashPin)) {

            is ResultAPI.Success -> {
                VOResponse(metadata, ResultResponse("Pin Change operation finished successfully.", "SUCCESS", null))
            }
            is ResultAPI.Failure -> {
                // A failure is expected to carry an MKApiException, whose message and
                // httpStatusCode are copied into the exception response.
                val exception = clientSettingPinChange.failure as MKApiException
                VOExceptionResponse( metadata, VOExceptionObject(null, exception.message,null, "FAILURE", exception.httpStatusCode, null) )
            }
        }
    }

    suspend fun comparePin(type: String, passcode : String) : ApiResponse {
        val metadata = VOMetadata("comparePin", null, Clock.System.now().toEpochMilliseconds())
        return when (val getClientSettingPin = api.getPin(type)) {

            is ResultAPI.Success -> {
                // The returned list may hold entries of other passcode types, so only the first
                // entry whose passcodeType equals the requested type is used.
                val clientSettingPin = getClientSettingPin.value.filter { it.passcodeType == type }.firstOrNull()
                val hashActualPin= SHA256.digest((passcode+Controller.bootstrap.accountId).encodeToByteArray()).hex
                // The result is false both when no entry of that type exists and when the stored
                // hash differs from the hash of the given passcode.
                VOBooleanResponse(metadata, clientSettingPin != null && clientSettingPin.passcode == hashActualPin)
            }
            is ResultAPI.Failure -> {
                val exception = getClientSettingPin.failure as MKApiException
                VOExceptionResponse( metadata, VOExceptionObject(null, exception.message,null, "FAILURE", exception.httpStatusCode, null) )
            }
        }
    }

    suspend fun getClientSettings() : ApiResponse {
        val metadata = VOMetadata("getClientSettings", null, Clock.System.now().toEpochMilliseconds())
        return when (val clientSettings = api.getClientSettings()) {
            is ResultAPI.Success -> {
                // A missing padding becomes "0"; Controller.endLateSeconds is updated only on
                // success and always holds a string.
                Controller.endLateSeconds = (clientSettings.value.defaultDvrSchedulePadding ?: 0).toString()
                VOClientSettingsResponse( metadata, clientSettings.value.toDomain() )
            }
            is ResultAPI.Failure -> {
                val exception = clientSettings.failure as MKApiException
                VOExceptionResponse( metadata, VOExceptionObject(null, exception.message,null, "FAILURE", exception.httpStatusCode, null) )
            }
        }
    }

    suspend fun putClientSettings(body: MKClientSettings) : ApiResponse {
        val metadata = VOMetadata("setClientSettings", null, Clock.System.now().toEpochMilliseconds())
        return when (val clientSettings = api.putClientSettings(body)) {
            is ResultAPI.Success -> {
                // After a successful put, Controller mirrors the padding that was sent, so it
                // matches the server without fetching the settings again.
                Controller.endLateSeconds = body.defaultDvrSchedulePadding.toString()
                VOResponse(metadata, ResultResponse("put client settings operation finished successfully.", "SUCCESS", null))
            }
            is ResultAPI.Failure -> {
                val exception = clientSettings.failure as MKApiException
                VOExceptionResponse( metadata, VOExceptionObject(null, exception.message,null, "FAILURE", exception.httpStatusCode, null) )
            }
        }
    }

    suspend fun getParentalRatingList(configFile : String) : ApiResponse {
        val metadata = VOMetadata("getParentalRating", null, Clock.System.now().toEpochMilliseconds())
        return when (val configFileResult = api.getConfigFileParameters(configFile)) {
            is ResultAPI.Success -> {
                // Only the first config entry is used; an empty list yields a null parental rating
                // inside the response rather than an error.
                val parentalRatingList = configFileResult.value.firstOrNull()
                VOParentalRatingResponse ( metadata, parentalRatingList?.toDomainParentalRating())
            }
            is ResultAPI.Failure -> {
                val exception = configFileResult.failure as MKApiException
                VOExceptionResponse( metadata, VOExceptionObject(null, exception.message,null, "FAILURE", exception.httpStatusCode, null) )
            }
        }
    }

    /**
     * A failure is ignored, so nothing is saved and every Controller field keeps its previous
     * value.
     */
    suspend fun initConfigFileParameters(configFile: String, name: String) {
        when (val configFileResult = api.getConfigFileParameters(configFile)) {
            is ResultAPI.Success -> {
                // When the list is empty, parameter is null, each save receives null and the
                // Controller fields below fall back to their defaults.
                val parameter = configFileResult.value.firstOrNull()
                localStorage.saveRatingList(parameter?.toJsonStringParentalRating())
                localStorage.saveUriPivots(parameter?.toJsonStringUriPivots())
                localStorage.saveESPNSdkCallLetters(parameter?.toJsonStringESPNSdkCallLetters())
                localStorage.saveDISSdkCallLetters(parameter?.toJsonStringDISSdkCallLetters())
                localStorage.saveHubMap(parameter?.toJsonStringHubMap())
                localStorage.saveAppsHub(parameter?.toJsonStringAppsHub())
                localStorage.saveExpiryVisible(parameter?.toJsonStringExpiryVisible())
                localStorage.saveHeartbeatInterval(parameter?.toJsonStringHeartbeatInterval())
                localStorage.saveDvrConfig(parameter?.toJsonStringDvrConfig())
                localStorage.savePBRsConfig(parameter?.toJsonStringPBRsConfig())
                localStorage.saveCustomParameters(parameter?.toJsonStringCustomParameters())
                Controller.minGhost = parameter?.minGhost ?: 0
                // Falls back to 14_400 when the config gives no refresh time.
                Controller.channelMapRefreshTime = parameter?.channelMapRefreshTime ?: 14_400
                Controller.remindersEnabled = parameter?.remindersEnabled ?: false
                Controller.defaultFilterLocale = parameter?.defaultFilterLocale
                // The name selects an entry of the environments map; a missing entry or authUrl
                // saves a null host.
                val host = parameter?.environments?.get(name)?.authUrl
                localStorage.saveExternalHost(host)
                parameter?.initialLanguage?.let {
                    // The initial language is applied only when neither a stored locale nor
                    // Controller.local is set, so an already chosen locale is not overwritten.
                    if (localStorage.getLocale() == null && Controller.local == "") {
                        Controller.local = it
                        localStorage.saveLocale(it)
                    }
                }
                parameter?.inHomeDetection?.setDefaultIpStatus()
            }
            is ResultAPI.Failure -> {}
        }
    }

    suspend fun changeTranslations() {
        // Translations are requested for the lowercased Controller.locale; a failure saves an
        // empty string, replacing whatever translations were stored before.
        val translations = api.getTranslations(Controller.locale.lowercase())
        when (translations) {
            is ResultAPI.Success -> { localStorage.saveTranslations(translations.value.toJsonString()) }
            is ResultAPI.Failure -> { localStorage.saveTranslations("") }
        }
    }

    suspend fun isPinActivated(type: String): ApiResponse {
        val metadata = VOMetadata("isPinSetted", null, Clock.System.now().toEpochMilliseconds())
        // The result is true when at least one returned entry has the requested passcodeType.
        return when (val result = api.getPin(type)) {
            is ResultAPI.Success -> { VOBooleanResponse(metadata, result.value.filter { it.passcodeType == type }.isNotEmpty()) }
            is ResultAPI.Failure -> {
                val exception = result.failure as MKApiException
                VOExceptionResponse( metadata, VOExceptionObject(null, exception.message,null, "FAILURE", exception.httpStatusCode, null) )
            }
        }
    }

    suspend fun activatedPins(): ApiResponse {
        val metadata = VOMetadata("isPinSetted", null, Clock.System.now().toEpochMilliseconds())
        // Each returned entry contributes its passcodeType, with null types becoming empty
        // strings, so the list length equals the number of entries.
        return when (val result = api.getPin("")) {
            is ResultAPI.Success -> { VOActivatedPinsResponse(metadata, result.value.map { it.passcodeType.orEmpty() })  }
            is ResultAPI.Failure -> {
                val exception = result.failure as MKApiException
                VOExceptionResponse( metadata, VOExceptionObject(null, exception.message,null, "FAILURE", exception.httpStatusCode, null) )
            }
        }
    }

    suspend fun initDefaultImagesUrl(host: String){
        VOMetadata("initDefaultImagesUrl", null, Clock.System.now().toEpochMilliseconds())
        // Clearing first means no earlier URL stays stored while the request runs, and a failed
        // request leaves it cleared.
        localStorage.removeDefaultImageUrl()
        // A default image reference of dimension 720x1080 is built against the given host; only if
        // fetching it succeeds is the host saved as the default image URL.
        val image = Image.getDefault(null, dimension = "720x1080", external = host)
        when (api.getImage(image)){
            is ResultAPI.Success -> localStorage.saveDefaultImageUrl(host)
            is ResultAPI.Failure -> localStorage.removeDefaultImageUrl()
        }
    }
}
