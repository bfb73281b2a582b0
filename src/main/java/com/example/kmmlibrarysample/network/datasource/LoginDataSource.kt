package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.MicrosoftSSOConfiguration
import com.example.kmmlibrarysample.entity.UserServices
import com.example.kmmlibrarysample.entity.domain.ResultResponse
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOServiceSubscription
import com.example.kmmlibrarysample.entity.domain.common.VOShortCodeAuth
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOBootstrapDataResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetShortCodeAuthenticationResponse
import com.example.kmmlibrarysample.entity.domain.response.VOLoginResponse
import com.example.kmmlibrarysample.entity.domain.response.VOResponse
import com.example.kmmlibrarysample.entity.domain.response.VOUserServiceList
import com.example.kmmlibrarysample.entity.dto.MKBootstrap
import com.example.kmmlibrarysample.entity.dto.MKLandingFileObject
import com.example.kmmlibrarysample.entity.dto.MKLogin
import com.example.kmmlibrarysample.entity.dto.MKRefreshTokenResponse
import com.example.kmmlibrarysample.entity.dto.MKShortCodeAuthenticationResponse
import com.example.kmmlibrarysample.entity.dto.MKStore
import com.example.kmmlibrarysample.entity.dto.MKVerifyTokenResponse
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.DeviceRegistration
import com.example.kmmlibrarysample.network.request.GetLandingFileRequest
import com.example.kmmlibrarysample.network.request.MKShortCodeAuthPayload
import com.example.kmmlibrarysample.network.service.LoginService
import com.example.kmmlibrarysample.network.service.StoreService
import com.example.kmmlibrarysample.storage.LocalStorageManager
import com.russhwolf.settings.Settings
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Holds no state of its own beyond the three helpers below; every lasting effect goes through
 * them, Settings or Controller.
 */
class LoginDataSource {

    /**
     * Used for every login, bootstrap, landing file, short-code and token call; each returns a
     * ResultAPI that the exhaustive when expressions treat as either Success or Failure.
     */
    private val api = LoginService()
    /**
     * Only used to fetch the store list when a bootstrap has no versionSet.
     */
    private val store = StoreService()
    /**
     * Supplies the stored device id and type for getBootstrap and receives the SSO base URL,
     * tenant, OAuth type, redirect URL and tokens.
     */
    private val localStorage = LocalStorageManager()

    /**
     * The metadata timestamp is taken before the request, so it records when the call started, not
     * when it finished. A Success value is cast to MKLogin and a Failure to MKApiException; any
     * other type would throw ClassCastException.
     */
    suspend fun getLogin(deviceRegistration: DeviceRegistration): ApiResponse {
        val metadata =
            VOMetadata(
                "GetLogin",
                timestamp = Clock.System.now().toEpochMilliseconds()
            )
        val apiResult = api.getLogin(deviceRegistration)
        return when (apiResult) {
            is ResultAPI.Success -> VOLoginResponse(
                metadata = metadata,
                data = (apiResult.value as MKLogin).toDomain()
            )
            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    status = "FAILURE",
                    message = (apiResult.failure as MKApiException).message,
                    serverStatusCode = (apiResult.failure as MKApiException).httpStatusCode
                )
            )
        }
    }

    /**
     * This function communicates with all the required steps for login:
     * - Get login code.
     * - PUT it on a request to send a new device registration.
     * - Save token data on Settings.
     * - Get bootstrap data
     */
    suspend fun getBootstrapDataComplete(deviceRegistration: DeviceRegistration): ApiResponse {
        // Step one yields the registration code that every later step depends on; its failure is
        // tagged GetLoginCode.
        val flowResult = api.getLogin(body = deviceRegistration)
        // Each step below returns early from the whole function on Failure, so later steps run
        // only after every earlier one succeeded.
        val login = when (flowResult) {
            is ResultAPI.Failure -> return VOExceptionResponse(
                metadata = VOMetadata(
                    "GetLoginCode",
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                exception = VOExceptionObject(
                    status = "FAILURE",
                    message = (flowResult.failure as MKApiException).message,
                    serverStatusCode = (flowResult.failure as MKApiException).httpStatusCode
                )
            )
            is ResultAPI.Success -> flowResult.value as MKLogin
        }

        // Step two sends only the code: the other three DeviceRegistration arguments are null, so
        // the caller's device details are not sent here. A Success only lets the flow continue;
        // its value is ignored.
        when (val registrationResult = api.sendDeviceRegistration(
            body = DeviceRegistration(
                login.registrationCode,
                null,
                null,
                null
            )
        )) {
            is ResultAPI.Failure -> return VOExceptionResponse(
                metadata = VOMetadata(
                    "SendDeviceRegistration",
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                exception = VOExceptionObject(
                    status = "FAILURE",
                    message = (registrationResult.failure as MKApiException).message,
                    serverStatusCode = (registrationResult.failure as MKApiException).httpStatusCode
                )
            )
            is ResultAPI.Success -> Unit
        }

        // The caller's object is mutated, so the second login, and any holder of this same
        // instance afterwards, carries the code obtained in step one.
        deviceRegistration.registrationCode = login.registrationCode
        // Step three repeats the login now that the device is registered; its failure is tagged
        // SendLoginCode.
        val loginResult = api.getLogin(deviceRegistration)
        // The Settings instance built on success is kept, so the bootstrap JSON is written to the
        // same store further down.
        val settings = when (loginResult) {
            is ResultAPI.Failure -> return VOExceptionResponse(
                metadata = VOMetadata(
                    "SendLoginCode",
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                exception = VOExceptionObject(
                    status = "FAILURE",
                    message = (loginResult.failure as MKApiException).message,
                    serverStatusCode = (loginResult.failure as MKApiException).httpStatusCode
                )
            )
            is ResultAPI.Success -> Settings().apply {
                (loginResult.value as MKLogin).toDomain().run {
                    // Each token is written only when non-null, so a missing value leaves any
                    // earlier value under that key untouched.
                    accessToken?.let {
                        putString("accessToken", it)
                    }
                    refreshToken?.let {
                        putString("refreshToken", it)
                    }
                    tokenExpires?.let {
                        putString("tokenExpires", it)
                    }
                }
            }
        }

        // Step four uses the device id and type from the caller's registration, with no vanity
        // URL.
        val bootstrapResult = api.getBootstrapData(
            deviceId = deviceRegistration.deviceId,
            deviceType = deviceRegistration.deviceType,
            environmentHost = null
        )
        // A failure here comes after the tokens were already written to Settings, so they stay
        // stored even though an exception response is returned.
        val bootstrap = when (bootstrapResult) {
            is ResultAPI.Failure -> return VOExceptionResponse(
                metadata = VOMetadata(
                    "GetBootstrapData",
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                exception = VOExceptionObject(
                    status = "FAILURE",
                    message = (bootstrapResult.failure as MKApiException).message,
                    serverStatusCode = (bootstrapResult.failure as MKApiException).httpStatusCode
                )
            )
            is ResultAPI.Success -> bootstrapResult.value as MKBootstrap
        }

        // Written before the store lookup, so it is saved even when the store request fails.
        settings.putString("bootstrap", Json.encodeToString(bootstrap.toDomain()))
        Controller.resetConfig("bootstrap")

        // Stores are only loaded when no version set is present
        if (bootstrap.versionSet == null) {
            // A store-list failure is not reported to the caller; it only empties
            // Controller.storeIdList, and the bootstrap response is still returned.
            when (val storesResponse = store.getStores()) {
                is ResultAPI.Success -> {
                    // The generic cast checks only that the value is a List, not its element type;
                    // each element is then mapped to its domain form.
                    Controller.storeIdList =
                        (storesResponse.value as List<MKStore>).map { store -> store.toDomain() }
                }
                is ResultAPI.Failure -> {
                    Controller.storeIdList = listOf()
                }
            }
        }
        // count is fixed at 1 because a single bootstrap object is returned.
        return VOBootstrapDataResponse(
            metadata = VOMetadata(
                "GetBootstrapData",
                count = 1,
                timestamp = Clock.System.now().toEpochMilliseconds()
            ),
            response = bootstrap.toDomain()
        )
    }

    /**
     * Not suspending and makes no network call: it reads the features of the bootstrap already
     * held in Controller, so it reflects whatever the last bootstrap load stored there.
     */
    fun getUserActiveServices(): ApiResponse {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        // Three known feature names are renamed to service codes, and any other string passes
        // through unchanged. For example, a feature equal to UserServices.catchup.toString()
        // becomes TSTV, while an unknown one such as X stays X.
        val serviceList = Controller.bootstrap.features.map {
            when (it) {
                UserServices.catchup.toString() -> "TSTV"
                UserServices.livetimeshift.toString() -> "STOV"
                UserServices.enableManualRecording.toString() -> "NPVR_NOT_ACTIVE_YET"
                else -> it
            }.run {
                // The single code fills status, productId and purchaseType alike, while id and
                // validFrom are empty strings.
                VOServiceSubscription(
                    id = "",
                    status = this,
                    productId = this,
                    purchaseType = this,
                    validFrom = ""
                )
            }
        }
        // count equals the number of features, so an empty feature list gives count 0 and an empty
        // response.
        return VOUserServiceList(
            metadata = VOMetadata(
                "GetHouseholdServiceList",
                count = serviceList.size,
                timestamp = timestamp
            ),
            response = serviceList
        )
    }

    /**
     * Loads bootstrap for the locally stored device, optionally for a vanity URL, then sorts the
     * result into success or one of three coded failures.
     */
    suspend fun getBootstrap(vanityUrl: String?): ApiResponse {
        val bootstrapResult = api.getBootstrapData(
            deviceId = localStorage.userDeviceId,
            deviceType = localStorage.userDeviceType,
            environmentHost = vanityUrl
        )
        val bootstrap = when (bootstrapResult) {
            is ResultAPI.Failure -> return VOExceptionResponse(
                metadata = VOMetadata(
                    "GetBootstrapData",
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                exception = VOExceptionObject(
                    status = "FAILURE",
                    message = (bootstrapResult.failure as MKApiException).message,
                    serverStatusCode = (bootstrapResult.failure as MKApiException).httpStatusCode
                )
            )
            is ResultAPI.Success -> bootstrapResult.value as MKBootstrap
        }

        // The fresh bootstrap is serialized in domain form into the default Settings before any
        // validation, so an account that later fails the checks below still has its bootstrap
        // saved.
        Settings().run {
            putString("bootstrap", Json.encodeToString(bootstrap.toDomain()))
        }
        Controller.resetConfig("bootstrap")
        // The selected store id is cleared on every bootstrap load; the store list is refreshed
        // below only when versionSet is null.
        Controller.storeId = ""

        if (bootstrap.versionSet == null) {
            when (val storesResponse = store.getStores()) {
                is ResultAPI.Success -> {
                    Controller.storeIdList =
                        (storesResponse.value as List<MKStore>).map { store -> store.toDomain() }
                }
                is ResultAPI.Failure -> {
                    Controller.storeIdList = listOf()
                }
            }
        }
        // Missing counts default to 0 and -1. With maxAccountDevices 3 and deviceCount 5, the
        // check 3 < 5 yields 601LimitDevice with limitDevice "3". With deviceCount missing,
        // maxDevices is -1, so the limit branch is not taken whenever maxAccountDevices is zero or
        // more.
        val activeDevices = bootstrap.maxAccountDevices?.toInt() ?: 0
        val maxDevices = bootstrap.deviceCount?.toInt() ?: -1
        return when {
            // Neither channel map id nor group name is present while both group id lists are,
            // which gives 603ChannelMapMissing.
            bootstrap.channelMapId == null
                    && bootstrap.channelMapGroupName == null
                    && bootstrap.subscriberGroupIds != null
                    && bootstrap.rightsGroupIds != null -> VOExceptionResponse(
                metadata = VOMetadata(
                    "GetBootstrapData",
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                exception = VOExceptionObject(
                    status = "FAILURE",
                    code = "603ChannelMapMissing",
                    message = "The channel map is missing.",
                )
            )
            // The device limit is checked only when all four fields are present. Every other
            // combination, such as a null group id list, falls to 602AccountNotProvisioned.
            bootstrap.channelMapId != null
                    && bootstrap.channelMapGroupName != null
                    && bootstrap.subscriberGroupIds != null
                    && bootstrap.rightsGroupIds != null ->
                when {
                    // The limit failure carries activeDevices as a one-entry map in args, so a
                    // caller can show the number.
                    activeDevices < maxDevices -> VOExceptionResponse(
                        metadata = VOMetadata(
                            "GetBootstrapData",
                            timestamp = Clock.System.now().toEpochMilliseconds()
                        ),
                        exception = VOExceptionObject(
                            status = "FAILURE",
                            serverStatusCode = "601LimitDevice",
                            message = "You have reached the limit of active devices. Sign out a device to continue.",
                            args = listOf(mapOf("limitDevice" to activeDevices.toString()))
                        )
                    )
                    else -> VOBootstrapDataResponse(
                        metadata = VOMetadata(
                            "GetBootstrapData",
                            count = 1,
                            timestamp = Clock.System.now().toEpochMilliseconds()
                        ),
                        response = bootstrap.toDomain()
                    )
                }
            else -> VOExceptionResponse(
                metadata = VOMetadata(
                    "GetBootstrapData",
                    timestamp = Clock.System.now().toEpochMilliseconds()
                ),
                exception = VOExceptionObject(
                    status = "FAILURE",
                    code = "602AccountNotProvisioned",
                    message = "Account is not provisioned."
                )
            )
        }
    }

    /**
     * Sends the caller's registration unchanged and, on success, returns the response value as
     * args.
     */
    suspend fun sendLoginCode(deviceRegistration: DeviceRegistration): ApiResponse {
        val metadata = VOMetadata(
            "SendLoginCode",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        val apiResult = api.sendDeviceRegistration(deviceRegistration)

        // The Success value is cast to a nullable map; a null value gives null args. Because of
        // type erasure, the String key and value types are not checked at the cast.
        return when (apiResult) {
            is ResultAPI.Success -> VOResponse(
                metadata = metadata,
                result = ResultResponse(
                    message = "Send login code operation finished successfully.",
                    status = "SUCCESS",
                    attributes = apiResult.value as Map<String, String>?
                )
            )
            is ResultAPI.Failure -> VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    status = "FAILURE",
                    message = (apiResult.failure as MKApiException).message,
                    serverStatusCode = (apiResult.failure as MKApiException).httpStatusCode
                )
            )
        }
    }

    /**
     * Returns the token map only on Success. Any Failure becomes null, so callers never see the
     * error message or status.
     */
    suspend fun getGuestToken(deviceRegistration: DeviceRegistration): Map<String, String>? {
        val apiResult = api.doGuestLogin(deviceRegistration)
        if (apiResult is ResultAPI.Success) {
            return apiResult.value as Map<String, String>
        }
        return null
    }

    /**
     * Fetches the landing file, saves the SSO settings and builds the sign-in URL. A failed
     * request returns null rather than an exception response.
     */
    suspend fun getLandingFile(
        landingFileRequest: GetLandingFileRequest,
        credentials: MicrosoftSSOConfiguration
    ): ApiResponse? {
        val tag = "GetMicrosoftSSOLoginURL"
        val metadata = VOMetadata(
            tag,
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        // host is passed apart from the remaining request parameters produced by toParam.
        val apiResult = api.getLandingFile(
            host = landingFileRequest.host,
            landingFileRequest.toParam()
        )
        var url: String?
        when (apiResult) {
            is ResultAPI.Success -> {
                url = (apiResult.value as MKLandingFileObject).stsUrl
                // The raw STS URL and the credential values are saved even when the URL is null or
                // empty, before the sign-in URL is built.
                localStorage.saveMKSSOBaseUrl(url)
                localStorage.saveTenantId(credentials.tenantId)
                localStorage.saveOAuthType(credentials.oAuthType.rawValue)
                localStorage.saveMKRedirectBaseUrl(credentials.redirectUri)

                // A stored, non-empty Controller refresh token adds a refresh_token parameter that
                // ends with its own ampersand; otherwise the empty string leaves the query
                // unchanged.
                val refreshToken: String? =
                    if (!Controller.refreshToken.isNullOrEmpty()) "refresh_token=${Controller.refreshToken}&"
                    else ""
                // Without an STS url the raw value is returned as is
                if (!url.isNullOrEmpty()) {
                    // With stsUrl S, OAuth raw value O and tenant T, the URL starts
                    // S/oauth/signin/O?tenant=T& and always ends with response_type=token. A null
                    // deviceType or deviceTypeV2 prints as the text null.
                    url = with(apiResult.value as MKLandingFileObject) {
                        "${this.stsUrl}/oauth/signin/${credentials.oAuthType.rawValue}?tenant=${credentials.tenantId}&" +
                                "deviceId=${credentials.deviceId}&deviceType=${credentials.deviceType?.rawValue}&" +
                                "deviceTypeV2=${credentials.deviceTypeV2?.rawValue}&redirect_uri=${credentials.redirectUri}&${refreshToken}response_type=token"
                    }
                }
            }
            is ResultAPI.Failure -> return null
        }
        // message holds the built URL, or the raw stsUrl when that was null or empty.
        return VOResponse(
            metadata = metadata,
            result = ResultResponse(
                message = url,
                status = "SUCCESS"
            )
        )
    }

    /**
     *  This use case executes the flow to refresh access token using refresh token.
     */
    suspend fun executeRefreshToken(): ApiResponse {
        val metadata = VOMetadata(
            "RefreshTokenUseCase",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        // No token is passed from here; the refresh request takes no arguments.
        val tokenResponse = api.executeRefreshTokenFlow()
        when (tokenResponse) {
            is ResultAPI.Success -> {
                // A null or empty access token counts as a failure even though the request
                // succeeded, and nothing is saved in that case.
                when {
                    (tokenResponse.value as MKRefreshTokenResponse).accessToken.isNullOrEmpty() -> {
                        return VOExceptionResponse(
                            metadata = metadata,
                            exception = VOExceptionObject(
                                status = "FAILURE",
                                message = "Tokens are empty, operation could not be completed."
                            )
                        )
                    }
                    else -> {
                        // The access token is always replaced, but the refresh token is replaced
                        // only when a non-empty one came back, so otherwise the older refresh
                        // token stays stored.
                        localStorage.saveAccessToken((tokenResponse.value as MKRefreshTokenResponse).accessToken)
                        if (!(tokenResponse.value as MKRefreshTokenResponse).refreshToken.isNullOrEmpty()) {
                            localStorage.saveRefreshToken((tokenResponse.value as MKRefreshTokenResponse).refreshToken)
                        }
                        return VOResponse(
                            metadata = metadata,
                            result = ResultResponse(
                                message = "Token refreshed successfully",
                                status = "SUCCESS"
                            )
                        )
                    }
                }
            }
            is ResultAPI.Failure -> return VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    status = "FAILURE",
                    message = (tokenResponse.failure as MKApiException).message,
                    serverStatusCode = (tokenResponse.failure as MKApiException).httpStatusCode
                )
            )
        }
    }

    /**
     * Makes the same landing file request as getLandingFile but saves nothing. Returns only the
     * STS URL, or null on failure.
     */
    suspend fun getStsUrl(landingFileRequest: GetLandingFileRequest): String? {
        val landingFileResult = api.getLandingFile(
            host = landingFileRequest.host,
            landingFileRequest.toParam()
        )
        return when (landingFileResult) {
            is ResultAPI.Success -> (landingFileResult.value as MKLandingFileObject).stsUrl
            is ResultAPI.Failure -> null
        }
    }

    /**
     * Calls short-code authentication against the given STS URL. A response without a registration
     * code means authentication finished, and the tokens are then stored.
     */
    suspend fun getShortCodeAuth(
        stsUrl: String?,
        payload: MKShortCodeAuthPayload
    ): ApiResponse {
        val metadata = VOMetadata(
            "GetShortCodeAuthenticationUseCase",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        when {
            // A null or empty URL stops before any request. This exception object sets only a
            // message, without the FAILURE status used elsewhere.
            stsUrl.isNullOrEmpty() -> return VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(message = "STS url could not be retrieved.")
            )
        }

        val mksBaseUrl = localStorage.getMKSSOBaseUrl()
        // The STS URL becomes the stored SSO base only if none is stored yet, so a base URL saved
        // earlier by getLandingFile is kept.
        if (mksBaseUrl.isNullOrEmpty()) {
            localStorage.saveMKSSOBaseUrl(stsUrl)
        }

        val shortCodeResponse = api.getShortCodeAuthentication(
            host = stsUrl,
            payload = payload
        )
        when (shortCodeResponse) {
            is ResultAPI.Success -> {
                // An empty registration code means authentication completed: tokens and expiry are
                // saved and the status is Success. A non-empty code gives Pending, and nothing is
                // saved.
                val status = if ((shortCodeResponse.value as MKShortCodeAuthenticationResponse).registrationCode.isNullOrEmpty()) {
                    localStorage.saveAccessToken((shortCodeResponse.value as MKShortCodeAuthenticationResponse).accessToken)
                    localStorage.saveRefreshToken((shortCodeResponse.value as MKShortCodeAuthenticationResponse).refreshToken)
                    localStorage.saveTokenExpirationDate(
                        (shortCodeResponse.value as MKShortCodeAuthenticationResponse).expirationDate
                    )
                    "Success"
                } else {
                    "Pending"
                }
                // The response passes through the raw DTO fields in both cases, so on Pending the
                // token fields hold whatever the server sent.
                return VOGetShortCodeAuthenticationResponse(
                    metadata = metadata,
                    response = VOShortCodeAuth(
                        status = status,
                        shortCodeAuth = (shortCodeResponse.value as MKShortCodeAuthenticationResponse).registrationCode,
                        nextCheckInterval = (shortCodeResponse.value as MKShortCodeAuthenticationResponse).nextCheckInterval,
                        accessToken = (shortCodeResponse.value as MKShortCodeAuthenticationResponse).accessToken,
                        refreshToken = (shortCodeResponse.value as MKShortCodeAuthenticationResponse).refreshToken,
                        expirationDate = (shortCodeResponse.value as MKShortCodeAuthenticationResponse).expirationDate
                    )
                )
            }
            is ResultAPI.Failure -> return VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    status = "FAILURE",
                    message = (shortCodeResponse.failure as MKApiException).message,
                    serverStatusCode = (shortCodeResponse.failure as MKApiException).httpStatusCode
                )
            )
        }
    }

    /**
     * This use case is responsible to verify the validity of access token.
     * It calls verifyToken service and then checks if the validation time is expired or not.
     */
    suspend fun verifyToken(): ApiResponse {
        val metadata = VOMetadata(
            "RefreshTokenUseCase",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        // The base and redirect URLs come from values saved earlier by getLandingFile or
        // getShortCodeAuth, so one of those must have run for them to be set.
        val userStsBaseUrl = localStorage.getMKSSOBaseUrl()
        val redirectUri = localStorage.getMKRedirectBaseUrl()
        val verifyTokenResponse = api.verifyToken(userStsBaseUrl, redirectUri)
        // Any request failure maps to 603TokenNotValid with its own message, and the server status
        // code is not passed on.
        when (verifyTokenResponse) {
            is ResultAPI.Success -> {
                // A missing or empty expirationDate is treated the same as an expired token.
                when {
                    (verifyTokenResponse.value as MKVerifyTokenResponse).expirationDate.isNullOrEmpty() -> {
                        return VOExceptionResponse(
                            metadata = metadata,
                            exception = VOExceptionObject(
                                status = "FAILURE",
                                code = "603TokenNotValid",
                                message = "Your token has reached expiration time.",
                                args = null
                            )
                        )
                    }
                    // The date must be an instant that Instant.parse accepts; a malformed value
                    // throws instead of returning a response. The token is valid only while now is
                    // strictly before expiry, so at the exact expiry millisecond it counts as
                    // expired.
                    Clock.System.now().toEpochMilliseconds() < Instant
                        .parse((verifyTokenResponse.value as MKVerifyTokenResponse).expirationDate!!).toEpochMilliseconds() -> {
                        return VOResponse(
                            metadata = metadata,
                            result = ResultResponse(
                                message = "Token is valid",
                                status = "SUCCESS",
                                attributes = null
                            )
                        )
                    }
                    else -> {
                        return VOExceptionResponse(
                            metadata = metadata,
                            exception = VOExceptionObject(
                                status = "FAILURE",
                                code = "603TokenNotValid",
                                message = "Your token has reached expiration time.",
                                args = null
                            )
                        )
                    }
                }
            }
            is ResultAPI.Failure -> return VOExceptionResponse(
                metadata = metadata,
                exception = VOExceptionObject(
                    status = "FAILURE",
                    code = "603TokenNotValid",
                    message = "Your token is not valid anymore.",
                    args = null
                )
            )
        }
    }
}
