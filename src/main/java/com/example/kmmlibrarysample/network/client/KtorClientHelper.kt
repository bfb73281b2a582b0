/*
 * Builds Ktor HttpClients that negotiate JSON and run an HttpSend interceptor over each call. The
 * interceptor records any response of 400 or above as an analytics error event. On a 401 from a
 * refresh-capable login type, it asks the delegate for new tokens, saves them, restarts the
 * WebSocket connection and resends the request with a new Authorization header. Requests marked
 * with the attribute keys opt out of logging or retrying.
 */
package com.example.kmmlibrarysample.network.client

import com.example.kmmlibrarysample.entity.LoginType
import com.example.kmmlibrarysample.entity.analytics.MKErrorAnalyticEvent
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.takeFrom
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.AttributeKey
import kotlinx.datetime.Clock

object KtorClientHelper {

    /**
     * Overwritten by every getClient call. The interceptor itself uses the captured parameter, not
     * this field.
     */
    private var delegate: UnauthorizedResponseInterceptor? = null

    /**
     * Requests carrying this key get no token refresh or retry on 401. Requests carrying
     * AnalyticsRequest are never logged as error events.
     */
    val NoRetryOnUnauthorized = AttributeKey<Unit>("NoRetryOnUnauthorized")
    val AnalyticsRequest = AttributeKey<Unit>("AnalyticsRequest")

    fun getClient(delegate: UnauthorizedResponseInterceptor?): HttpClient {
        this.delegate = delegate
        return HttpClient {
            install(ContentNegotiation) {
                json()
            }
        }.apply {
            plugin(HttpSend).intercept { request ->
                val originalCall = execute(request)

                // This covers both 4xx and 5xx responses. The response body is read as text to
                // fill the event.
                if (originalCall.response.status.value >= 400 && !request.attributes.contains(AnalyticsRequest)) {
                    Controller.saveAnalyticEvent(
                        MKErrorAnalyticEvent(
                            0,
                            "Error",
                            Clock.System.now().toEpochMilliseconds().toString(),
                            originalCall.response.status.value.toString(),
                            originalCall.response.bodyAsText(),
                            "service-failure",
                            request.method.value,
                            request.url.buildString(),
                            false
                        )
                    )
                    // A failing refresh-token call is returned as it is, so a 401 from the refresh
                    // endpoint never starts another refresh.
                    if (isInterceptFromRefreshTokenAPI(request.url.buildString())) return@intercept originalCall
                }

                if (originalCall.response.status != HttpStatusCode.Unauthorized) return@intercept originalCall
                if (shouldRefreshTokenIf401() == false) return@intercept originalCall
                // Here `delegate` is the getClient parameter, which shadows the field, so each
                // client keeps the delegate it was built with. This is also why the smart cast
                // below works.
                if (delegate == null) return@intercept originalCall
                if (request.attributes.contains(NoRetryOnUnauthorized)) return@intercept originalCall

                when (val response = delegate.refreshToken()) {
                    is ResultAPI.Success -> {
                        // Empty values are dropped, and the keys are renamed to snake_case before
                        // saving. Example: {"AccessToken":"a","RefreshToken":""} saves
                        // {"access_token":"a"}.
                        val tokenResponse = response.value.call.body<Map<String, String>>()
                        val refreshToken = mutableMapOf<String, String>()
                        tokenResponse["AccessToken"]?.ifEmpty { null }
                            ?.let { refreshToken["access_token"] = it }
                        tokenResponse["RefreshToken"]?.ifEmpty { null }
                            ?.let { refreshToken["refresh_token"] = it }
                        tokenResponse["ExpiryTime"]?.ifEmpty { null }
                            ?.let { refreshToken["expiry_time"] = it }
                        delegate.saveTokens(tokens = refreshToken)
                        WebSocketClient.restartConnection()
                        // The resent request copies the original and replaces only the
                        // Authorization header. That header is built from Controller.accessToken,
                        // which is read after saveTokens.
                        return@intercept execute(
                            HttpRequestBuilder().takeFrom(request).apply {
                                headers.set(
                                    HttpHeaders.Authorization,
                                    "OAUTH2 access_token=\"${Controller.accessToken}\""
                                )
                            }
                        )
                    }

                    else -> {
                        // If the refresh fails, the caller gets the original 401 response.
                        return@intercept originalCall
                    }

                }
            }
        }
    }


    /**
     * Matches the path in either of the two casings.
     */
    internal fun isInterceptFromRefreshTokenAPI(
        url: String
    ): Boolean =
        url.contains("/refreshtoken") || url.contains("/refreshToken")

    /**
     * Only EVERGENT and HALO logins trigger a token refresh on 401.
     */
    internal fun shouldRefreshTokenIf401() =
        (Controller.loginType == LoginType.EVERGENT || Controller.loginType == LoginType.HALO)
}
