package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.BookmarkType
import com.example.kmmlibrarysample.entity.EnvType
import com.example.kmmlibrarysample.entity.LoginType
import com.example.kmmlibrarysample.entity.domain.ResultResponse
import com.example.kmmlibrarysample.entity.domain.common.OMAccountInfo
import com.example.kmmlibrarysample.entity.domain.common.OMIpStatus
import com.example.kmmlibrarysample.entity.domain.common.OMStore
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOHouseholdTerminals
import com.example.kmmlibrarysample.entity.domain.common.VOLogin
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.OMAccountInfoResponse
import com.example.kmmlibrarysample.entity.domain.response.OMIpStatusResponse
import com.example.kmmlibrarysample.entity.domain.response.OMStoreResponse
import com.example.kmmlibrarysample.entity.domain.response.VOBookmarkResponse
import com.example.kmmlibrarysample.entity.domain.response.VOCreateProfile
import com.example.kmmlibrarysample.entity.domain.response.VODeleteDevice
import com.example.kmmlibrarysample.entity.domain.response.VODeleteProfile
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOLoginResponse
import com.example.kmmlibrarysample.entity.domain.response.VOProfileList
import com.example.kmmlibrarysample.entity.domain.response.VOResponse
import com.example.kmmlibrarysample.entity.domain.response.VOSingleProfileList
import com.example.kmmlibrarysample.entity.domain.response.VOTerminalList
import com.example.kmmlibrarysample.entity.domain.response.VOUpdateProfile
import com.example.kmmlibrarysample.entity.dto.MKNativeNotification
import com.example.kmmlibrarysample.entity.dto.common.MKSubscriptionItem
import com.example.kmmlibrarysample.extension.convertBookmarkWithCombinedId
import com.example.kmmlibrarysample.extension.getBookmarkType
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.client.WebSocketClient
import com.example.kmmlibrarysample.network.request.CreateProfileRequest
import com.example.kmmlibrarysample.network.request.GetAllHubsRequest
import com.example.kmmlibrarysample.network.request.GetHaloAuthToken
import com.example.kmmlibrarysample.network.request.GetMKAuthTokens
import com.example.kmmlibrarysample.network.request.LogoutRequest
import com.example.kmmlibrarysample.network.request.OAuthAccessToken
import com.example.kmmlibrarysample.network.request.UpdateProfileRequest
import com.example.kmmlibrarysample.network.service.ProfileService
import com.example.kmmlibrarysample.network.service.StoreService
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.datetime.Clock

/**
 * Builds its own services and sibling data sources instead of receiving them, so every
 * ProfileDataSource instance holds a separate set.
 */
class ProfileDataSource {
    private val api = ProfileService()
    private val storeService = StoreService()
    /**
     * Holds the tokens, hosts, tenant and device identity written by the login methods and read by
     * the logout, account and contact methods.
     */
    private val localStorage = LocalStorageManager()
    /**
     * Used only by setLocale, to reload translations after the locale changes.
     */
    private val settingsDataSource = SettingsDataSource()
    /**
     * Reloads hubs whenever the locale or the current store changes, in setLocale, setStore and
     * backStore.
     */
    private val catalogDataSource = CatalogDataSource()
    /**
     * Supplies the subscription item that recording bookmarks need in getBookmark, setBookmark and
     * deleteBookmark.
     */
    private val dvrDataSource = DvrDataSource()

    /**
     * Makes no network call and stores nothing. It only checks the id: null or empty gives a
     * FAILURE exception response, and any other value gives SUCCESS. Both are tagged
     * CompassProfileLogin.
     */
    fun selectProfile(profileId: String?): ApiResponse {
        return if (profileId.isNullOrEmpty()) {
            VOExceptionResponse(
                metadata = VOMetadata(
                    methodName = "CompassProfileLogin",
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                exception = VOExceptionObject(
                    message = "Profile id cannot be null or empty.",
                    status = "FAILURE"
                )
            )
        } else {
            VOResponse(
                metadata = VOMetadata(methodName = "CompassProfileLogin",
                    timestamp = Clock.System.now().toEpochMilliseconds()),
                result = ResultResponse(status = "SUCCESS")
            )
        }
    }

    /**
     * On success the single mapped profile is returned with its count fixed at 1. On failure the
     * service's message and HTTP status code are passed through.
     */
    suspend fun getProfile(profileId: String): ApiResponse {

        return when (val result = api.getProfile(profileId)) {
            is ResultAPI.Success -> VOSingleProfileList(
                metadata = VOMetadata(
                    methodName = "GetProfileList",
                    count = 1,
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                profile = result.value.toDomain()
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    methodName = "GetProfileList",
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Keeps only profiles whose isUserCreated is exactly true, so a null flag counts as false. The
     * count uses the same predicate. For five profiles flagged true, null, false, true, true, the
     * count is 3 and data holds those three in their original order.
     */
    suspend fun getAllProfiles(): ApiResponse {
        return when (val result = api.getAllProfiles()) {
            is ResultAPI.Success -> VOProfileList(
                metadata = VOMetadata(
                    methodName = "GetProfile",
                    count = result.value.count { it.isUserCreated == true },
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                data = result.value.filter { it.isUserCreated == true }.map { it.toDomain() }
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(
                    methodName = "GetProfile",
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * The new profile's id is returned under the profileId attribute. A null id from the service
     * becomes an empty string rather than a failure.
     */
    suspend fun createProfile(request: CreateProfileRequest): ApiResponse {
        return when (val result = api.createProfile(request)) {
            is ResultAPI.Success -> VOCreateProfile(
                metadata = VOMetadata(methodName = "CreateProfile", timestamp = Clock.System.now().toEpochMilliseconds()),
                result = ResultResponse(
                    message = "Add profile operation finished successfully.",
                    status = "SUCCESS",
                    attributes = mapOf("profileId" to result.value.id.orEmpty())
                )
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(methodName = "CreateProfile", timestamp = Clock.System.now().toEpochMilliseconds()),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * The id comes from the request itself and is passed to the service next to the full request.
     * Success carries an empty attribute map.
     */
    suspend fun updateProfile(request: UpdateProfileRequest): ApiResponse {
        return when (val result = api.updateProfile(request.id, request)) {
            is ResultAPI.Success -> VOUpdateProfile(
                metadata = VOMetadata(methodName = "UpdateProfile", timestamp = Clock.System.now().toEpochMilliseconds()),
                result = ResultResponse(
                    message = "Update profile operation finished successfully.",
                    status = "SUCCESS",
                    attributes = emptyMap()
                )
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(methodName = "UpdateProfile", timestamp = Clock.System.now().toEpochMilliseconds()),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Success carries a fixed completion message and no attributes. Failure passes through the
     * service's message and code.
     */
    suspend fun deleteProfile(profileId: String): ApiResponse {
        return when (val result = api.deleteProfile(profileId)) {
            is ResultAPI.Success -> VODeleteProfile(
                metadata = VOMetadata(methodName = "DeleteProfile", timestamp = Clock.System.now().toEpochMilliseconds()),
                result = ResultResponse(
                    message = "Delete profile operation finished successfully.",
                    status = "SUCCESS",
                    attributes = emptyMap()
                )
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = VOMetadata(methodName = "DeleteProfile", timestamp = Clock.System.now().toEpochMilliseconds()),
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * The current device is found before any filter runs, so its id is still reported when a
     * filter drops that device from the list. A null device list from the service is treated as
     * empty, which gives an empty current device id and no devices.
     */
    suspend fun getAllDevices(filters: List<String>): ApiResponse {
        // Metadata is built once before the request, so its timestamp marks when the call started,
        // not when the reply arrived.
        val metadata = VOMetadata(methodName = "GetTerminalList", timestamp = Clock.System.now().toEpochMilliseconds())
        return when (val result = api.getAllDevices()) {
            is ResultAPI.Success -> {
                var devices = result.value ?: emptyList()
                val currentDevice = devices.firstOrNull { it.currentDevice == true }?.id.orEmpty()

                // Apply filters
                filters.forEach { filter ->
                    when (filter.lowercase()) {
                        "devicebucket" -> {
                            // The bucket is compared lowercased. For example, bootstrap bucket "A"
                            // keeps devices whose bucket is "a" or "A" and drops devices with a
                            // null bucket.
                            val currentBucket = Controller.bootstrap.deviceBucket.orEmpty().lowercase()
                            // If the bootstrap bucket is null or empty, the filter is skipped and
                            // every device stays in the list.
                            if (currentBucket.isNotEmpty()) {
                                devices = devices.filter { it.deviceBucket?.lowercase() == currentBucket }
                            }
                        }
                    }
                }

                VOTerminalList(
                    metadata = metadata,
                    data = VOHouseholdTerminals(
                        currentDevice = currentDevice,
                        devices = devices.map { it.toDomain() }
                    )
                )
            }

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Success carries a fixed completion message. Failure passes through the service's message and
     * HTTP status code.
     */
    suspend fun deleteDevice(deviceId: String): ApiResponse {
        val metadata = VOMetadata(methodName = "DeleteDevice", timestamp = Clock.System.now().toEpochMilliseconds())
        return when (val result = api.deleteDevice(deviceId)) {
            is ResultAPI.Success -> VODeleteDevice(
                metadata = metadata,
                result = ResultResponse(
                    message = "Delete device operation finished successfully.",
                    status = "SUCCESS"
                )
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Deletes devices one at a time in list order and keeps going after a failure, so one bad id
     * does not stop the rest. An empty list makes no calls and reports success.
     */
    suspend fun deleteAllDevices(deviceList: List<String>): ApiResponse {

        val metadata = VOMetadata(methodName = "DeleteAllDevices", timestamp = Clock.System.now().toEpochMilliseconds())

        // Stays true only while every deletion so far has succeeded. One failure anywhere turns
        // the whole result into a failure.
        var isFinish = true
        val errorList = arrayListOf<HashMap<String, String>>()
        deviceList.forEach {
            // Each deletion is awaited before the next one starts, so the requests never overlap.
            when (val result = api.deleteDevice(it)) {
                is ResultAPI.Success -> {}
                is ResultAPI.Failure -> {
                    isFinish = false
                    // Records the device id together with the failure message, storing a null
                    // message as an empty string.
                    val error = hashMapOf(
                        "deviceId" to it,
                        "message" to (result.failure.message ?: "")
                    )
                    // For ids a, b and c where only b fails, errorList ends with one entry for b
                    // and the method returns the failure response carrying that list.
                    errorList.add(error)
                }
            }
        }

        return if (isFinish) {
            VODeleteDevice(
                metadata = metadata,
                result = ResultResponse(
                    message = "Delete all devices operation finished successfully.",
                    status = "SUCCESS"
                )
            )
        } else {
            VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = "Delete all devices operation has failed.",
                    status = "FAILURE",
                    errorList = errorList
                )
            )
        }
    }

    /**
     * The bookmark type is read from the id. Catch-up ids are rewritten to their combined form
     * before the call. Recording ids keep their id but need the subscription item from the DVR
     * data source. Any other type is sent unchanged with no subscription item.
     */
    suspend fun getBookmark(id: String): ApiResponse {

        var bookmarkId = id
        val bookmarkType = id.getBookmarkType()
        var subscriptionItem: MKSubscriptionItem? = null
        when (bookmarkType) {
            BookmarkType.CATCHUP -> bookmarkId = bookmarkId.convertBookmarkWithCombinedId()
            BookmarkType.RECORDING -> subscriptionItem = dvrDataSource.getRecordingSubscriptionItem(bookmarkId)
            else -> {}
        }
        val metadata = VOMetadata(methodName = "GetBookmark", timestamp = Clock.System.now().toEpochMilliseconds())
        return when (val result = api.getBookmark(bookmarkId, bookmarkType, subscriptionItem)) {
            is ResultAPI.Success -> VOBookmarkResponse(
                metadata = metadata,
                bookmark = result.value.toDomain(bookmarkType)
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Prepares the id, type and subscription item the same way as getBookmark, then sends
     * timeSeconds unchanged.
     */
    suspend fun setBookmark(id: String, timeSeconds: Int): ApiResponse {

        var bookmarkId = id
        val bookmarkType = id.getBookmarkType()
        var subscriptionItem: MKSubscriptionItem? = null
        when (bookmarkType) {
            BookmarkType.CATCHUP -> bookmarkId = bookmarkId.convertBookmarkWithCombinedId()
            BookmarkType.RECORDING -> subscriptionItem = dvrDataSource.getRecordingSubscriptionItem(bookmarkId)
            else -> {}
        }
        val metadata = VOMetadata(methodName = "SetBookmark", timestamp = Clock.System.now().toEpochMilliseconds())
        return when (val result = api.putBookmark(bookmarkId, timeSeconds, bookmarkType, subscriptionItem)) {
            is ResultAPI.Success -> VOResponse(
                metadata = metadata,
                result = ResultResponse(
                    status = "Set bookmark operation finished successfully."
                )
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Recording and other bookmarks go to the delete endpoint. Catch-up bookmarks follow a
     * different path.
     */
    suspend fun deleteBookmark(id: String): ApiResponse {
        var bookmarkId = id
        val bookmarkType = id.getBookmarkType()
        var subscriptionItem: MKSubscriptionItem? = null
        when (bookmarkType) {
            // A catch-up bookmark is not deleted. It is reset by calling setBookmark with the
            // combined id and 0 seconds, so its response comes back tagged SetBookmark instead of
            // DeleteBookmark.
            BookmarkType.CATCHUP -> return setBookmark(bookmarkId.convertBookmarkWithCombinedId(), 0)
            BookmarkType.RECORDING -> subscriptionItem = dvrDataSource.getRecordingSubscriptionItem(bookmarkId)
            else -> {}
        }

        val metadata = VOMetadata(methodName = "DeleteBookmark", timestamp = Clock.System.now().toEpochMilliseconds())
        return when (val result = api.deleteBookmark(bookmarkId, bookmarkType, subscriptionItem)) {
            is ResultAPI.Success -> VOResponse(
                metadata = metadata,
                result = ResultResponse(
                    status = "Delete bookmark operation finished successfully."
                )
            )

            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * The signed token built by OAuthAccessToken is the only credential sent with the host.
     * tenantId and the chosen password are reused below for storage.
     */
    suspend fun getOAuthAccessToken(host: String, tenantId: String, authCode: String, locale: String, env: EnvType): ApiResponse {
        val metadata = VOMetadata(methodName = "GetOAuthAccessToken", timestamp = Clock.System.now().toEpochMilliseconds())
        // PRO selects one password, and every other EnvType selects the other.
        val apiPassword = if (env == EnvType.PRO) "<API_PASSWORD_PRO>" else "<API_PASSWORD_UAT>"
        val tokenSignature = OAuthAccessToken(
            tenantId = tenantId,
            apiUser = "<API_USER>",
            apiPassword = apiPassword,
            authToken = authCode,
            locale = locale
        ).token

        return when (val result = api.getOAuthAccessToken(host, tokenSignature)) {
            is ResultAPI.Success -> {
                // A successful reply without a getOAuthAccessToken block becomes a FAILURE login
                // with no access token. That case skips all storage below yet still returns a
                // VOLoginResponse, not an exception response.
                val voLogin = result.value.getOAuthAccessToken?.toDomain() ?: VOLogin(status = "FAILURE")
                // Host, tenant and credentials are stored only when an access token came back.
                // logout, deleteAccount and initOrdContact read these values later. The saved
                // login type is EVERGENT.
                if (voLogin.accessToken != null) {
                    localStorage.saveSSOAccessToken(voLogin.accessToken)
                    localStorage.saveSSORefreshToken(voLogin.refreshToken)
                    localStorage.saveSSOHost(host)
                    localStorage.saveTenantId(tenantId)
                    localStorage.saveApiUser("<API_USER>")
                    localStorage.saveApiPassword(apiPassword)
                    localStorage.saveLoginType(LoginType.EVERGENT.toString())
                    // The tenant is also set in memory because getMKAuthTokens reads it from
                    // Controller, not from storage.
                    Controller.tenantId = tenantId
                }
                VOLoginResponse(metadata = metadata, data = voLogin)
            }
            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Expects getOAuthAccessToken to have run first, because it signs with Controller.tenantId and
     * the stored SSO access token.
     */
    suspend fun getMKAuthTokens(host: String, deviceId: String, deviceType: String): ApiResponse {
        // Saved before the request, so the base host is stored even when the call fails.
        localStorage.saveBaseHost(host)
        val metadata = VOMetadata(methodName = "GetMKAuthTokens", timestamp = Clock.System.now().toEpochMilliseconds())
        val tokenSignature = GetMKAuthTokens(
            deviceId = deviceId,
            deviceType = deviceType,
            tenantId = Controller.tenantId,
            authToken = localStorage.ssoAccessToken
        )

        return when (val result = api.getMKAuthTokens(host, tokenSignature)) {
            is ResultAPI.Success -> {
                val voLogin = result.value.toDomain() ?: VOLogin(status = "FAILURE")
                // The token, its expiry, and the device type and id are stored only when an access
                // token came back. A reply that maps to null yields a FAILURE login and stores
                // nothing.
                if (voLogin.accessToken != null) {
                    localStorage.saveAccessToken(voLogin.accessToken)
                    localStorage.saveTokenExpirationDate(voLogin.tokenExpires)
                    localStorage.saveUserDeviceType(deviceType)
                    localStorage.saveUserDeviceId(deviceId)
                }
                VOLoginResponse(metadata = metadata, data = voLogin)
            }
            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Runs two logouts in order: first the service logout with Controller.accessToken, then an
     * Evergent logout against the stored SSO host. Notifications stay blocked for the whole
     * sequence, and every exit path unblocks them.
     */
    suspend fun logout(): ApiResponse {
        val metadata = VOMetadata(methodName = "Logout", timestamp = Clock.System.now().toEpochMilliseconds())
        WebSocketClient.blockNotifications()
        when (val result = api.logout(LogoutRequest(accessToken = Controller.accessToken))) {
            is ResultAPI.Failure -> {
                // A failed first logout keeps all cached values and leaves the socket connected.
                WebSocketClient.unblockNotifications()
                return VOExceptionResponse(
                    metadata = metadata,
                    exception = VOExceptionObject(
                        message = result.failure.message,
                        status = "FAILURE",
                        code = result.failure.httpStatusCode
                    )
                )
            }

            is ResultAPI.Success -> {
                // Cached values are cleared as soon as the first logout succeeds, before the
                // Evergent step. They stay cleared even if that second step fails.
                localStorage.clearMKCacheValues()
                // With no stored SSO host there is no second logout. The session counts as
                // finished, the socket is disconnected, and SUCCESS is returned.
                val ssoHost = localStorage.ssoHost ?: run {
                    WebSocketClient.unblockNotifications()
                    WebSocketClient.disconnect()
                    return VOResponse(
                        metadata = metadata,
                        result = ResultResponse(status = "SUCCESS")
                    )
                }
                // The delete-token signature reuses the tenant, API user and password saved by
                // getOAuthAccessToken. No auth token or locale is sent.
                when (val evergentResult = api.evergentLogout(
                    ssoHost,
                    OAuthAccessToken(
                        tenantId = localStorage.tenantId,
                        apiUser = localStorage.apiUser,
                        apiPassword = localStorage.apiPassword,
                        authToken = null,
                        locale = null
                    ).deleteToken()
                )) {
                    is ResultAPI.Success -> {
                        // A successful reply without a logOutUser block counts as FAILURE.
                        val voLogin = evergentResult.value.logOutUser?.toDomain() ?: VOLogin(status =  "FAILURE")
                        // Only a SUCCESS status clears the Evergent cache and disconnects. Any
                        // other status returns a failure and leaves the socket connected.
                        if (voLogin.status == "SUCCESS") {
                            localStorage.clearEvergCacheValues()
                            WebSocketClient.unblockNotifications()
                            WebSocketClient.disconnect()
                        } else {
                            WebSocketClient.unblockNotifications()
                            return VOExceptionResponse(
                                metadata = metadata,
                                exception = VOExceptionObject(
                                    message = "Evergent logout has failed.",
                                    status = "FAILURE"
                                )
                            )
                        }
                    }
                    is ResultAPI.Failure -> {
                        // A failed Evergent call keeps the Evergent cache and the connection,
                        // although the first-logout cache was already cleared above.
                        WebSocketClient.unblockNotifications()
                        return VOExceptionResponse(
                            metadata = metadata,
                            exception = VOExceptionObject(
                                message = evergentResult.failure.message,
                                status = "FAILURE",
                                code = evergentResult.failure.httpStatusCode
                            )
                        )
                    }
                }
            }
        }
        // Reached only after both logouts have succeeded.
        return VOResponse(
            metadata = metadata,
            result = ResultResponse(status = "SUCCESS")
        )
    }

    /**
     * Runs in a fixed order: in-memory locale, stored locale, translations, then hubs for the
     * bootstrap rights groups and the current store. Returns SUCCESS whatever the two reloads do.
     */
    suspend fun setLocale(locale: String): ApiResponse {
        Controller.setLocal(locale)
        localStorage.saveLocale(locale)
        settingsDataSource.changeTranslations()
        catalogDataSource.updateHubs(GetAllHubsRequest(
            rightGroupId =  Controller.bootstrap.rightsGroupIDS,
            store = Controller.store
        ))
        return  VOResponse(
            metadata = VOMetadata(methodName = "SetLocale", timestamp = Clock.System.now().toEpochMilliseconds()),
            result = ResultResponse(
                status = "SUCCESS"
            ))
    }

    /**
     * Builds the account information mostly from bootstrap and stored values. The network call
     * only refreshes the DVR flag. A failed call leaves that flag unchanged and still returns the
     * information.
     */
    suspend fun getAccountInfo(): ApiResponse {
        val metadata = VOMetadata(methodName = "getAccountInfo", timestamp = Clock.System.now().toEpochMilliseconds())
        // When the bootstrap account id equals the empty string, a 400 failure is returned before
        // any network call.
        if (Controller.bootstrap.accountId == "")
            return VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = "Boostrap is empty",
                    status = "FAILURE",
                    code = "400"
                )
            )
        when (val result = api.getAccountInfo()) {
            is ResultAPI.Success -> {
                // NoDvr disables DVR, null falls back to the bootstrap dvrEnabled value, and any
                // other value enables DVR, including values it does not recognise.
                when {
                    result.value.dvrCapability == "NoDvr" -> {
                        Controller.setDvrEnabled(false)
                    }
                    result.value.dvrCapability == null -> {
                        Controller.setDvrEnabled(Controller.bootstrap.dvrEnabled)
                    }
                    else -> Controller.setDvrEnabled(true)
                }
            }
            is ResultAPI.Failure -> {}
        } // No Hubs reloading
        return OMAccountInfoResponse(
            metadata = metadata,
            data = OMAccountInfo(
                // bootstrap
                accountID = Controller.bootstrap.accountId,
                deviceName = Controller.bootstrap.deviceName,
                accessToken = localStorage.ssoAccessToken,
                deviceId = Controller.bootstrap.deviceId,
                userGroup = Controller.bootstrap.channelMapGroupName,
                mkAccessToken = Controller.accessToken,
                inHomeStatus = Controller.inHome
            )
        )
    }

    /**
     * Unlike getMKAuthTokens, the caller supplies the tenant id and access token directly instead
     * of reading them from Controller and storage.
     */
    suspend fun getHaloAuthToken(
        host: String,
        deviceId: String,
        deviceType: String,
        tenantId: String,
        accessToken: String
    ): ApiResponse {
        // Saved before the request, so the base host is stored even when the call fails.
        localStorage.saveBaseHost(host)
        val metadata = VOMetadata(methodName = "GetHaloAuthTokens", timestamp = Clock.System.now().toEpochMilliseconds())
        val tokenSignature = GetHaloAuthToken(
            deviceId = deviceId,
            deviceType = deviceType,
            accessToken = accessToken
        )

        return when (val result = api.getHaloAuthTokens(host, tenantId, tokenSignature)) {
            is ResultAPI.Success -> {
                val voLogin = result.value.toDomain() ?: VOLogin(status = "FAILURE")
                // Stores the token, its expiry and the device identity only when an access token
                // came back, and records the login type as HALO.
                if (voLogin.accessToken != null) {
                    localStorage.saveAccessToken(voLogin.accessToken)
                    localStorage.saveTokenExpirationDate(voLogin.tokenExpires)
                    localStorage.saveUserDeviceType(deviceType)
                    localStorage.saveUserDeviceId(deviceId)
                    localStorage.saveLoginType(LoginType.HALO.toString())
                }
                VOLoginResponse(metadata = metadata, data = voLogin)
            }
            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = result.failure.message,
                    status = "FAILURE",
                    code = result.failure.httpStatusCode
                )
            )
        }
    }

    /**
     * Notifications are blocked for the duration of the call. A missing SSO host is sent as an
     * empty string.
     */
    suspend fun deleteAccount(): ApiResponse {
        WebSocketClient.blockNotifications()
        val metadata = VOMetadata(methodName = "DeleteAccount", timestamp = Clock.System.now().toEpochMilliseconds())
        val ssoHost = localStorage.ssoHost ?: ""
        // This signature carries only the stored API user and password. Tenant, auth token and
        // locale are left null.
        val tokenSignature = OAuthAccessToken(
            tenantId = null,
            apiUser = localStorage.apiUser,
            apiPassword = localStorage.apiPassword,
            authToken = null,
            locale = null
        ).deleteAccount()
        return when (val result = api.deleteAccount(ssoHost, tokenSignature)) {
            is ResultAPI.Failure -> {
                // On failure notifications are unblocked, but the cache and the socket connection
                // are kept.
                WebSocketClient.unblockNotifications()
                VOExceptionResponse(
                    metadata = metadata,
                    exception = VOExceptionObject(
                        message = result.failure.message,
                        status = "FAILURE",
                        code = result.failure.httpStatusCode
                    )
                )
            }
            is ResultAPI.Success -> {
                // Success clears the Evergent cache, then unblocks notifications and disconnects
                // the socket.
                localStorage.clearEvergCacheValues()
                WebSocketClient.unblockNotifications()
                WebSocketClient.disconnect()
                VOResponse(metadata = metadata, result = ResultResponse( status = "SUCCESS"))
            }
        }
    }

    /**
     * Pushes the current store id before replacing it, so backStore can return to it. Setting the
     * same store twice pushes it twice.
     */
    suspend fun setStore(store: String): ApiResponse {
        Controller.storeIdStack.push(Controller.storeId)
        Controller.storeId = store

        // Hubs are reloaded for the new store together with the bootstrap rights groups.
        catalogDataSource.updateHubs(GetAllHubsRequest(
            rightGroupId =  Controller.bootstrap.rightsGroupIDS,
            store = store
        ))

        // The store list is fetched only while it is empty. A failed fetch leaves it empty, so the
        // next setStore tries again. The method returns SUCCESS either way.
        if (Controller.storeIdList.isEmpty()) {
            val result = storeService.getStores()
            if (result is ResultAPI.Success) {
                Controller.storeIdList = result.value.map { it.toDomain() }
            }
        }
        return VOResponse(
            metadata = VOMetadata(methodName = "SetStore", timestamp = Clock.System.now().toEpochMilliseconds()),
            result = ResultResponse(status = "SUCCESS")
        )
    }

    /**
     * Undoes one setStore. Starting at store S, setStore(X) then setStore(Y) leaves the stack as
     * S, X. The first backStore makes X current and reports returnStatus false. The second makes S
     * current and reports true, meaning the stack is now empty.
     */
    suspend fun backStore(): ApiResponse {
        val metadata = VOMetadata(methodName = "BackStore", timestamp = Clock.System.now().toEpochMilliseconds())
        // An empty stack returns a failure without changing the current store or reloading hubs.
        if (Controller.storeIdStack.isEmpty())
            return VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    message = "empty storeId stack",
                    status = "FAILURE"
                )
            )
        // A null entry on the stack becomes an empty store id.
        val storeId = Controller.storeIdStack.pop().orEmpty()
        Controller.storeId = storeId
        catalogDataSource.updateHubs(GetAllHubsRequest(
            rightGroupId =  Controller.bootstrap.rightsGroupIDS,
            store = storeId
        ))
        return OMStoreResponse(
            metadata = VOMetadata(methodName = "BackStore", timestamp = Clock.System.now().toEpochMilliseconds()),
            data = OMStore(
                storeId = storeId,
                returnStatus = Controller.storeIdStack.isEmpty()
            )
        )
    }

    /**
     * Normalizes inHome and inCountry to Yes, No or DoNotKnow. Any other value, including null,
     * becomes DoNotKnow. A failed call keeps the previous Controller values and still returns
     * them.
     */
    suspend fun getIpStatus(): ApiResponse {
        val metadata = VOMetadata(methodName = "GetIpStatus", timestamp = Clock.System.now().toEpochMilliseconds())
        when (val result = api.getIpStatus()) {
            is ResultAPI.Success -> {
                var inHomeStatus = "DoNotKnow"
                if (result.value.inHome == "Yes" || result.value.inHome == "No")
                    inHomeStatus = result.value.inHome
                var inCountryStatus = "DoNotKnow"
                if (result.value.inCountry == "Yes" || result.value.inCountry == "No")
                    inCountryStatus = result.value.inCountry

                Controller.inHome = inHomeStatus
                Controller.inCountry = inCountryStatus

                // If a non-empty url3PP template is set, its {accountId} and {tenantId}
                // placeholders are filled in. For account 42 and tenant t1, the template path
                // /{accountId}/{tenantId} becomes /42/t1.
                Controller.url3PP?.let { url3PP ->
                    if (url3PP.isNotEmpty()) {
                        val url = url3PP.replace("{accountId}", Controller.bootstrap.accountId.orEmpty()).replace("{tenantId}", Controller.tenant)
                        val httpResult = api.get3PP(url)
                        // Only inHome is overridden, and the third-party value is used as
                        // received, without the Yes or No check. If this call fails, the
                        // normalized value stays.
                        if (httpResult is ResultAPI.Success) Controller.inHome = httpResult.value.inHomeStatus
                    }
                }
            }
            is ResultAPI.Failure -> {}
        }
        return OMIpStatusResponse(
            metadata = metadata,
            data = OMIpStatus(
                inHomeStatus = Controller.inHome,
                inCountryStatus = Controller.inCountry
            )
        )
    }

    /**
     * Does nothing unless the Controller login type is EVERGENT. Any missing stored host, tenant,
     * password or SSO token is sent as an empty string.
     */
    suspend fun initOrdContact() {
        if (Controller.loginType != LoginType.EVERGENT) return
        val ssoHost = localStorage.ssoHost ?: ""
        val tenantId = localStorage.tenantId ?: ""
        val apiPassword = localStorage.apiPassword ?: ""
        val tokenSignature = OAuthAccessToken(tenantId, localStorage.apiUser, apiPassword).contact
        val authToken = localStorage.ssoAccessToken ?: ""
        val result =  api.getOrdContact(ssoHost, tokenSignature,  authToken)
        when (result) {
            is ResultAPI.Success -> {
                // Takes the mobile number of the first contact only. With no contacts, null is
                // passed to saveCpCustomerId. A failure saves nothing.
                val mobileNumber = result.value.getContactResponseMessage?.contactMessage?.firstOrNull()?.mobileNumber
                localStorage.saveCpCustomerId(mobileNumber)
            }

        else -> {}
        }
    }

    /**
     * Returns the strings "true" or "false", not a Boolean.
     */
    suspend fun startConnection(originHeader: String?): String {
        val urlWs = Controller.bootstrap.serviceMap.services?.duplex
        // Without a duplex URL in the bootstrap service map, returns "false" before fetching
        // notifications or connecting.
        if (urlWs.isNullOrEmpty()) return "false"
        var mkNotification: MKNativeNotification? = null
        // Pending notifications are fetched first and handed to the socket. A failed fetch passes
        // null, and the connection is still made.
        when (val notification = api.getAllNativeNotifications()) {
            is ResultAPI.Success -> mkNotification = notification.value
            else -> {}
        }
        // A null originHeader is replaced by a fixed default origin.
        WebSocketClient.connect(
            uri = urlWs,
            originHeader = originHeader ?: "https://reachclient.example",
            pendingNotifications = mkNotification
        )
        return "true"
    }


}
