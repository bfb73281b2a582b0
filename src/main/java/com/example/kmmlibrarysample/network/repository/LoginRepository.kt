/*
 * Handles sign-in and session setup. Some methods forward to LoginDataSource and return its reply
 * as JSON. The others store tokens or settings in LocalStorageManager and return a SUCCESS
 * VOResponse built locally without any network call. In getBootstrap the storage writes come
 * first, so the bootstrap request is made with the newly stored tokens.
 */
package com.example.kmmlibrarysample.network.repository

import com.example.kmmlibrarysample.entity.EnvironmentConfiguration
import com.example.kmmlibrarysample.entity.LoginType
import com.example.kmmlibrarysample.entity.MicrosoftSSOConfiguration
import com.example.kmmlibrarysample.entity.MicrosoftSSOLoginInfo
import com.example.kmmlibrarysample.entity.domain.ResultResponse
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOResponse
import com.example.kmmlibrarysample.network.request.GetLandingFileRequest
import kotlinx.datetime.Clock
import com.example.kmmlibrarysample.network.datasource.LoginDataSource
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Holds one data source and one storage manager, shared by all methods.
 */
class LoginRepository {

    private val datasource = LoginDataSource()
    private val localStorage = LocalStorageManager()

    /**
     * Returns the data source's token check as JSON.
     */
    suspend fun isTokenValid(): String = Json.encodeToString(datasource.verifyToken())

    /**
     * Tokens handed over with the environment are stored first, so the bootstrap call is made
     * with them; the environment's host is the vanity address of the bootstrap.
     */
    suspend fun getBootstrap(environment: EnvironmentConfiguration?): String {
        // Each value is written only when it is present, so a null environment or field leaves the
        // stored value unchanged.
        environment?.authToken?.let { localStorage.saveAccessToken(it) }
        environment?.refreshToken?.let { localStorage.saveRefreshToken(it) }
        environment?.tokenExpiry?.let { localStorage.saveTokenExpirationDate(it) }
        // A null environment passes a null host to the data source.
        return Json.encodeToString(datasource.getBootstrap(environment?.host))
    }

    /**
     * Returns the data source's refresh result as JSON.
     */
    suspend fun refreshToken(): String = Json.encodeToString(datasource.executeRefreshToken())

    /**
     * This is the only data-source call here that does not suspend.
     */
    fun getUserServiceList(): String = Json.encodeToString(datasource.getUserActiveServices())

    /** The landing file of the SSO base address gives the sign-in address of the configuration. */
    suspend fun getMicrosoftSSOLoginUrl(configuration: MicrosoftSSOConfiguration): String =
        Json.encodeToString<ApiResponse?>(
            datasource.getLandingFile(
                GetLandingFileRequest(
                    host = configuration.baseUrl,
                    deviceType = configuration.deviceType?.rawValue,
                    tenantId = configuration.tenantId
                ),
                configuration
            )
        )

    /** Keeps the tokens and device of a finished Microsoft sign-in, as the refresh flow reads them. */
    fun saveMicrosoftSSOLoginInfo(info: MicrosoftSSOLoginInfo): String {
        // The tokens, expiry and device are written before the login type, and each value is
        // stored as given.
        localStorage.saveAccessToken(info.accessToken)
        localStorage.saveRefreshToken(info.refreshToken)
        localStorage.saveTokenExpirationDate(info.expiresIn)
        localStorage.saveUserDeviceId(info.deviceId)
        localStorage.saveUserDeviceType(info.deviceType.rawValue)
        // The login type is stored as the enum name "MICROSOFT".
        localStorage.saveLoginType(LoginType.MICROSOFT.name)
        // The reply is built locally and always reports SUCCESS, because no storage write returns
        // anything that is checked.
        return Json.encodeToString<ApiResponse>(
            VOResponse(
                metadata = VOMetadata(methodName = "SaveMicrosoftSSOLoginInfo", timestamp = Clock.System.now().toEpochMilliseconds()),
                result = ResultResponse(status = "SUCCESS")
            )
        )
    }

    /** Keeps the tenant the ORD calls send. */
    fun setTenantId(tenantId: String): String {
        // Only stores the tenant id; nothing is sent over the network.
        localStorage.saveTenantId(tenantId)
        // As with the Microsoft sign-in, this is a locally built SUCCESS reply.
        return Json.encodeToString<ApiResponse>(
            VOResponse(
                metadata = VOMetadata(methodName = "SetTenantId", timestamp = Clock.System.now().toEpochMilliseconds()),
                result = ResultResponse(status = "SUCCESS")
            )
        )
    }
}
