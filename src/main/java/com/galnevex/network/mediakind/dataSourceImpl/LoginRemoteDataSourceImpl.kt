/*
 * Turns callback-based login use cases into coroutine results, and stores the tokens they return
 * in preferences. Each remote call runs inside a callbackFlow. The callback parses the JSON
 * "response" member, sends one value or null, then closes the channel, and firstOrNull turns this
 * into a single suspend result. Evergent login chains two calls, an OAuth access token and then a
 * device-bound token, while Halo login uses an access token the caller supplies. Both write the
 * token under "token" and "token_compass" and report the outcome through ResponseAttr message and
 * status strings.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.entity.DeviceType
import com.example.kmmlibrarysample.entity.EnvType
import com.example.kmmlibrarysample.entity.MicrosoftSSOConfiguration
import com.example.kmmlibrarysample.entity.MicrosoftSSOLoginInfo
import com.example.kmmlibrarysample.entity.OAuthType
import com.example.kmmlibrarysample.network.usecases.login.MicrosoftSSOLoginUseCase
import com.example.kmmlibrarysample.network.usecases.login.RefreshTokenUseCase
import com.example.kmmlibrarysample.network.usecases.login.SaveMicrosoftSSOLoginInfo
import com.example.kmmlibrarysample.network.usecases.profile.GetHaloAuthTokenUseCase
import com.example.kmmlibrarysample.network.usecases.profile.GetMKAuthTokensUseCase
import com.example.kmmlibrarysample.network.usecases.profile.GetOAuthAccessTokenUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.IntercomInterface
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideBroadcast
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.common.domain.login.Household
import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.Product
import com.galnevex.common.domain.login.evergent.EvergentLoginParams
import com.galnevex.common.domain.login.evergent.EvergentResponse
import com.galnevex.common.domain.login.evergent.MediakindLoginParams
import com.galnevex.common.domain.login.evergent.MediakindLoginResponse
import com.galnevex.common.domain.login.microsoft.MicrosoftLoginParams
import com.galnevex.network.cloud.datasource.LoginRemoteDataSource
import com.galnevex.network.mediakind.calls.LoginApi
import com.galnevex.network.mediakind.calls.PaymentsApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements LoginRemoteDataSource. In the shown methods, preferenceService receives the saved
 * tokens and clientConfigurationProvider supplies the device type and secure id for the Evergent
 * flow.
 */
class LoginRemoteDataSourceImpl(
    private val loginApi: LoginApi,
    private val preferenceService: PreferenceService,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val provideBroadcast: ProvideBroadcast,
    private val intercomInterface: IntercomInterface,
    private val paymentsApi: PaymentsApi
):
    LoginRemoteDataSource {

    override suspend fun doLogin(username: String, password: String): Flow<Login?> =
        flow { }

    override suspend fun refreshLogin(username: String, password: String): Flow<Login?> =
        flow { }


    override suspend fun getHouseHold(token: String): Flow<Household?>  =
        flow { }


    override suspend fun getHouseHold(): Flow<Household?> =
        flow { }

    override suspend fun getProducts(): Flow<List<Product>?> =
        flow { }

    override suspend fun getUserBouquet(): Flow<Boolean> =
        flowOf()

    override suspend fun postDevicesBran(): Flow<DeviceResponse?> {
        return flowOf()

    }

    override suspend fun postDevicesBranCompleteFlow(): Flow<DeviceResponse?> =
        flow { }


    override suspend fun loginCompass(token: String): Flow<String?> =
        flow { }

    override suspend fun loginCompass(): Flow<String?> =
        flow { }

    override suspend fun doSilentAuthentication(
        macAddress: String,
        serialNumber: String
    ): Flow<Login> =
        flow { }

    override suspend fun getPurchasePin(): Flow<String?> =
        flow { }

    override suspend fun doLoginWithHousehold(householdExternalId: String, pinCode: String): Flow<Login> =
        flow { }

    /**
     * Needs an OAuth response whose status is exactly "SUCCESS". A null response, or any other
     * status, falls through to "INVALID STATUS". getMKAuthToken never returns null, so a failed
     * second call shows up only as an empty or null access token, which gives "ERROR LOGIN".
     */
    override suspend fun doLoginEvergent(params: EvergentLoginParams): Login? {
        val response: EvergentResponse? = getOAuthAccessToken(params)
        if (response?.status == "SUCCESS") {
            // The device type and id come from the client configuration, not from params; only the
            // host is taken from the Evergent params.
            val mParams = MediakindLoginParams(
                clientConfigurationProvider.deviceType,
                clientConfigurationProvider.secureId,
                params.mediakindHost,
            )
            val mkResponse = getMKAuthToken(mParams)
            if(mkResponse.accessToken.isNullOrEmpty()){
                return Login(
                    ResponseAttr("ERROR LOGIN", "FAILURE"),
                    null,
                    null
                )
            }else{
                // Both keys get the same token, so code that reads either key sees the new login.
                preferenceService.savePreference("token", mkResponse.accessToken)
                preferenceService.savePreference("token_compass", mkResponse.accessToken)
                return Login(
                    ResponseAttr("SUCCESSFUL LOGIN", "SUCCESS"),
                    null,
                    null
                )
            }
        }
        return Login(
            ResponseAttr("INVALID STATUS", "FAILURE"),
            null,
            null
        )

    }

    /**
     * Like doLoginEvergent, but it skips the OAuth step and exchanges params.accessToken directly
     * for a Halo token.
     */
    override suspend fun doLoginHalo(params: MediakindLoginParams): Login? {
        Timber.d("LoginRemoteDataSourceImpl_doLoginHalo_params: " +
                "id: ${params.deviceId}")
        var response: MediakindLoginResponse? = callbackFlow {
            // With no access token, the channel closes without sending. awaitClose then returns at
            // once, firstOrNull yields null, and the result is "INVALID STATUS".
            if (params.accessToken == null) channel.close()
            params.accessToken?.let { accessToken ->
                GetHaloAuthTokenUseCase().invoke(
                    params.deviceId,
                    params.deviceType,
                    params.tenantId,
                    accessToken,
                    params.host
                ){ result ->
                    var mkLoginResponse: MediakindLoginResponse? = null
                    Timber.d("LoginRemoteDataSourceImpl_doLoginHalo_response")
                    try {
                        // Any parse failure is caught and logged, and leaves mkLoginResponse null,
                        // so the callback always sends something and always closes the channel.
                        val elementResult: JsonObject = Gson().fromJson(result, JsonObject::class.java)
                        mkLoginResponse = Gson().fromJson(
                            elementResult.get("response").toString(),
                            object : TypeToken<MediakindLoginResponse>() {}.type
                        )
                    }catch (e: Exception){
                        Timber.e("MKAuthToken Exception: ${e.printStackTrace()}")
                    }
                    // Sending null is allowed because the flow's element type is nullable. To
                    // firstOrNull, a sent null looks the same as an empty flow.
                    trySend(mkLoginResponse)
                    channel.close()
                }
            }
            // Holds the producer open until the callback closes the channel. callbackFlow throws
            // if the block ends without awaitClose.
            awaitClose()
        }.firstOrNull()
        // A null response (no token, callback failure or parse error) maps to "INVALID STATUS". A
        // parsed response with a null or empty access token maps to "ERROR LOGIN".
        return if(response != null) {
            if (response?.accessToken.isNullOrEmpty()) {
                Login(
                    ResponseAttr("ERROR LOGIN", "FAILURE"),
                    null,
                    null
                )
            } else {
                preferenceService.savePreference("token", response.accessToken)
                preferenceService.savePreference("token_compass", response.accessToken)
                Login(
                    ResponseAttr("SUCCESSFUL LOGIN", "SUCCESS"),
                    null,
                    null
                )
            }
        } else {
            Login(
                ResponseAttr("INVALID STATUS", "FAILURE"),
                null,
                null
            )
        }
    }

    /**
     * Returns the EvergentResponse parsed from the use case's "response" member, or null if
     * parsing failed.
     */
    private suspend fun getOAuthAccessToken(params: EvergentLoginParams): EvergentResponse? =
        callbackFlow {
            // The match is exact and case-sensitive against EnvType.DEV's string form. Any other
            // value selects PRO, so a mistyped DEV setting silently targets PRO.
            val type = if(params.SSOEnvType == EnvType.DEV.toString()) EnvType.DEV else EnvType.PRO
            GetOAuthAccessTokenUseCase().invoke(
                params.authCode,
                params.tenantId,
                params.locale,
                params.authHost,
                type
            ){ result ->
                var evergentResponse: EvergentResponse? = null
                try {
                    val elementResult: JsonObject = Gson().fromJson(result, JsonObject::class.java)
                    evergentResponse = Gson().fromJson(
                        elementResult.get("response").toString(),
                        object : TypeToken<EvergentResponse>() {}.type
                    )
                }catch (e: Exception){
                    Timber.e("OAuthAccessToken Exception: ${e.printStackTrace()}")
                }
                // Exactly one value is sent per call, so firstOrNull never waits for a second
                // emission.
                trySend(evergentResponse)
                channel.close()
            }
            awaitClose()
        }.firstOrNull()




    /**
     * Unlike the other helpers, this one returns a non-null response, so callers test the token
     * instead of null.
     */
    private suspend fun getMKAuthToken(params: MediakindLoginParams): MediakindLoginResponse {
        Timber.d("LoginRemoteDataSourceImpl_getMKAuthToken_params: " +
                "id: ${params.deviceId}, params: $params")
        val response = callbackFlow {
            GetMKAuthTokensUseCase().invoke(
                params.deviceId,
                params.deviceType,
                params.host
            ){ result ->
                var mkLoginResponse: MediakindLoginResponse? = null
                Timber.d("LoginRemoteDataSourceImpl_getMKAuthToken_response")
                try {
                    val elementResult: JsonObject = Gson().fromJson(result, JsonObject::class.java)
                    mkLoginResponse = Gson().fromJson(
                        elementResult.get("response").toString(),
                        object : TypeToken<MediakindLoginResponse>() {}.type
                    )
                }catch (e: Exception){
                    Timber.e("MKAuthToken Exception: ${e.printStackTrace()}")
                }
                trySend(mkLoginResponse)
                channel.close()
            }
            awaitClose()
        }.firstOrNull()
        // If the callback sent null, for example on malformed JSON, this returns
        // MediakindLoginResponse("", "", ""). doLoginEvergent then sees an empty accessToken and
        // returns "ERROR LOGIN".
        return response ?: MediakindLoginResponse("", "", "")
    }

    /**
     * Returns the login URL taken from response.message, or an empty string on any failure. The
     * caller cannot tell a missing URL from an error.
     */
    override suspend fun getMicrosoftSSOLoginURL(params: MicrosoftLoginParams): String {
        Timber.d("LoginRemoteDataSourceImpl_getMicrosoftSSOLoginURL_params: " +
                "id: ${params.deviceId}")
        // Only DEVICE_ANDROID_TV maps to ANDROID_STB. Every other device type, including unknown
        // ones, is treated as ANDROID.
        val type = when(params.deviceType){
            DevicesTypes.DEVICE_GENERAL_ANDROID -> DeviceType.ANDROID
            DevicesTypes.DEVICE_ANDROID_TV -> DeviceType.ANDROID_STB
            else -> DeviceType.ANDROID
        }
        // Matches the raw string against each OAuthType's rawValue. An unrecognised value defaults
        // to LIVE_ID instead of failing.
        val oAuthType = when(params.OAuthType){
            OAuthType.LIVE_ID.rawValue -> OAuthType.LIVE_ID
            OAuthType.SAML.rawValue -> OAuthType.SAML
            OAuthType.THIRD_PARTY.rawValue -> OAuthType.THIRD_PARTY
            else -> OAuthType.LIVE_ID
        }
        val response: String? = callbackFlow {
            // The mapped device type is passed in two argument positions of the configuration.
            val configuration = MicrosoftSSOConfiguration(
                oAuthType, params.baseUrl, params.deviceId, type, type, params.redirectUrl, params.tenantId
            )
            MicrosoftSSOLoginUseCase().invoke(configuration){ result ->
                var loginUrl: String? = null
                try {
                    // This debug line also parses the result with Gson. If that throws on
                    // malformed input, the org.json step below is skipped and loginUrl stays null.
                    Timber.d("LoginRemoteDataSourceImpl_getMKAuthToken_response: " +
                            Gson().fromJson(result, JsonObject::class.java))
                    val response: JSONObject = JSONObject(result)
                    // getJSONObject throws when "response" is missing, and that is caught above.
                    // optString with a null fallback yields null when "message" is absent.
                    loginUrl = response.getJSONObject("response").optString("message", null)
                }catch (e: Exception){
                    Timber.e("getMicrosoftSSOLoginURL Exception: ${e.printStackTrace()}")
                }
                trySend(loginUrl)
                channel.close()
            }
            awaitClose()
        }.firstOrNull()
        // Example: a result of {"response":{}} gives a null loginUrl, so this returns "".
        return response ?: ""
    }

    /**
     * Writes the tokens to preferences first, then passes the same data to
     * SaveMicrosoftSSOLoginInfo. That use case's result is only logged, and nothing about it
     * reaches the caller.
     */
    override suspend fun saveMicrosoftSSOInfo(params: MicrosoftLoginParams) {
        val type = when(params.deviceType){
            DevicesTypes.DEVICE_GENERAL_ANDROID -> DeviceType.ANDROID
            DevicesTypes.DEVICE_ANDROID_TV -> DeviceType.ANDROID_STB
            else -> DeviceType.ANDROID
        }
        val entity = params.run {
            MicrosoftSSOLoginInfo(accessToken, refreshToken, expiresIn, deviceId, type)
        }
        // Uses the same two token keys as the Evergent and Halo logins, so later code finds a
        // Microsoft SSO token in the same place. The refresh token and expiry get keys of their
        // own.
        preferenceService.savePreference("token", params.accessToken)
        preferenceService.savePreference("token_compass", params.accessToken)
        preferenceService.savePreference("token_refresh", params.refreshToken)
        preferenceService.savePreference("token_expiration", params.expiresIn)
        SaveMicrosoftSSOLoginInfo().invoke(entity){ result ->
            Timber.d("LoginRemoteDataSourceImpl_saveMicrosoftSSOData $result")
        }
    }

    /**
     * Returns a cold flow, so the refresh request starts only when the flow is collected, and each
     * new collection starts another request. The flow emits one ResponseAttr, or null on a parse
     * failure, and then completes.
     */
    override suspend fun doRefreshToken(): Flow<ResponseAttr?> = callbackFlow{
        RefreshTokenUseCase().invoke{ result ->
            var refreshTokenResponse: ResponseAttr? = null
            try {
                val elementResult: JsonObject = Gson().fromJson(result, JsonObject::class.java)
                Timber.d("LoginRemoteDataSourceImpl_doRefreshToken_response: $elementResult")
                refreshTokenResponse = Gson().fromJson(elementResult.get("response").toString(),
                    object : TypeToken<ResponseAttr>() {}.type)
            }catch (e: Exception){
                Timber.e("doRefreshToken Exception: ${e.printStackTrace()}")
            }
            // Closing right after the send ends the flow, so collectors finish after this single
            // value.
            trySend(refreshTokenResponse)
            channel.close()
        }
        awaitClose()
    }
}
