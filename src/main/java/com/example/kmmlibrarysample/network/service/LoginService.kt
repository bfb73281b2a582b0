/*
 * Wraps the login and token endpoints of the gateway in suspend calls that each return a
 * ResultAPI. Each method builds a URL, path and parameters, sends them through the get or post it
 * inherits from BaseService, and maps the result. A Failure is re-wrapped unchanged, and a Success
 * has its HTTP response body decoded into the DTO named in the return type. Some hosts come from
 * arguments, some fall back to the default gateway, and the device registration host comes from
 * the service map in Controller.bootstrap.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.dto.MKBootstrap
import com.example.kmmlibrarysample.entity.dto.MKLandingFileObject
import com.example.kmmlibrarysample.entity.dto.MKLogin
import com.example.kmmlibrarysample.entity.dto.MKRefreshTokenResponse
import com.example.kmmlibrarysample.entity.dto.MKShortCodeAuthenticationResponse
import com.example.kmmlibrarysample.entity.dto.MKVerifyTokenResponse
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.DeviceRegistration
import com.example.kmmlibrarysample.network.request.MKShortCodeAuthPayload
import com.example.kmmlibrarysample.network.request.common.Parameter
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

class LoginService : BaseService() {

    /**
     * The type that body() decodes to is inferred from the declared return type, here MKLogin, so
     * changing that type changes what the response must contain.
     */
    suspend fun getLogin(body: DeviceRegistration): ResultAPI<MKLogin, MKApiException> {
        val response = post(url = "https://appgw.example", path = "/sts/request-token", body = body)
        // The Failure branch builds a new Failure because the success type differs from the raw
        // response type, even though the error value itself is passed through.
        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }

    suspend fun getBootstrapData(deviceId: String?, deviceType: String?, environmentHost: String?): ResultAPI<MKBootstrap, MKApiException> {

        // Falls back to the default gateway when no host is given
        val urlPath = (
                if (environmentHost.isNullOrEmpty())
                    "https://appgw.example"
                else environmentHost
                )

        // Only non-null values become query parameters, so a null deviceId sends no deviceId key
        // at all, while an empty string is still sent as an empty value.
        val parameters: MutableList<Parameter> = mutableListOf()
        deviceId?.let { parameters.add(Parameter(key = "deviceId", value = it)) }
        deviceType?.let { parameters.add(Parameter(key = "deviceType", value = it)) }

        val response = get(url = urlPath, path = "/sts/bootstrap", params = parameters)
        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }

    suspend fun sendDeviceRegistration(body: DeviceRegistration): ResultAPI<Map<String, String>, MKApiException> {

        // Any null link in the service map chain yields an empty string as the base URL rather
        // than an error.
        val url = Controller.bootstrap.serviceMap.services?.subscriber ?: ""

        val response = post(url = url, path = "/v1/device-registration", body = body)
        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> {
                ResultAPI.Success(
                    response.value.body()
                )
            }
        }
    }

    suspend fun doGuestLogin(body: DeviceRegistration): ResultAPI<Map<String, String>, MKApiException> {
        val response = post(
            url = "https://appgw.example",
            path = "/sts/v1/oauth/jwtsignin",
            body = body
        )
        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun getLandingFile(
        host: String?,
        params: List<Parameter>
    ): ResultAPI<MKLandingFileObject, MKApiException> {
        // Only a null host falls back to the default gateway; unlike getBootstrapData, an empty
        // host string is used as given.
        val response = get(
            url = host ?: "https://appgw.example",
            path = "/landing.json",
            params = params
        )
        // With snake_case naming, a property such as landingUrl is matched to the JSON key
        // landing_url. Unknown keys are skipped so that extra fields in the file do not fail
        // decoding.
        val jsonSerializer = Json {
            namingStrategy = JsonNamingStrategy.SnakeCase
            ignoreUnknownKeys = true
        }
        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> {
                // The body is read as a raw String and decoded with the local Json, so a decoding
                // error is thrown out of this call instead of becoming a Failure.
                ResultAPI.Success(jsonSerializer.decodeFromString<MKLandingFileObject>(response.value.body<String>()))
            }
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun executeRefreshTokenFlow(): ResultAPI<MKRefreshTokenResponse, MKApiException> {
        // With explicitNulls off, nullable properties that are absent from the JSON decode as
        // null. Unknown keys are not ignored here, so an extra field throws.
        val jsonSerializer = Json {
            namingStrategy = JsonNamingStrategy.SnakeCase
            explicitNulls = false
        }
        return when (val response = refreshToken()) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(jsonSerializer.decodeFromString<MKRefreshTokenResponse>(response.value.body<String>()))
        }
    }

    /**
     * The host is passed to post exactly as received, with no default gateway, even when it is
     * null.
     */
    suspend fun getShortCodeAuthentication(
        host: String?,
        payload: MKShortCodeAuthPayload
    ): ResultAPI<MKShortCodeAuthenticationResponse, MKApiException> =
        when (val response = this.post(url = host, path = "/request-token", body = payload)) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }

    suspend fun verifyToken(
        host: String?,
        redirectUri: String?
    ): ResultAPI<MKVerifyTokenResponse, MKApiException> {
        // These pairs are sent as request headers. Each value wraps its token in quotes, so an
        // access token abc becomes OAUTH2 access_token="abc". A null redirectUri is interpolated
        // as the text null.
        val parameters = listOf(
            Parameter(
                key = HttpHeaders.Authorization,
                value = """OAUTH2 access_token="${Controller.getAccessToken()}""""
            ),
            Parameter(
                key = "RefreshToken",
                value = """OAUTH2 refresh_token="${Controller.getRefreshToken()}""""
            ),
            Parameter(
                key = "RedirectUri",
                value = """OAUTH2 redirect_uri="$redirectUri""""
            )
        )

        return when (
            val response = this.get(
                url = host ?: "https://appgw.example",
                path = "/verifytoken",
                headers = parameters
            )) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }
}
