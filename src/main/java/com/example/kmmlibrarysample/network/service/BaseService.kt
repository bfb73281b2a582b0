/*
 * Provides the shared HTTP layer that subclasses extend: it sends requests through a Ktor client,
 * turns each response into a ResultAPI Success or Failure, and handles token refresh. Requests go
 * one of two ways. The get/post/put/delete/head methods start from a full uri and take flags for
 * path prefixing, clearing the query and dropping the Authorization header. The overloaded forms
 * all funnel into send, which adds the stored access token and locale itself. Refresh is chosen by
 * the stored login type: one path trades an SSO refresh token for a JWT and then signs the device
 * in, and the other sends the stored tokens as headers. Tokens and settings are read from
 * LocalStorageManager and Controller, and saveTokens writes non-empty token values back to
 * storage.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.LoginType
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.extension.isDateStringExpired
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.client.KtorClientHelper
import com.example.kmmlibrarysample.network.client.UnauthorizedResponseInterceptor
import com.example.kmmlibrarysample.network.request.GetMKAuthTokens
import com.example.kmmlibrarysample.network.request.RefreshTokenPayload
import com.example.kmmlibrarysample.network.request.RefreshTokenRequestMessage
import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.storage.LocalStorageManager
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendEncodedPathSegments
import io.ktor.http.takeFrom
import kotlinx.serialization.json.JsonElement

/**
 * Implements UnauthorizedResponseInterceptor, so it supplies refreshToken and saveTokens, and it
 * hands itself to the client it builds. Being open, every subclass inherits all the request
 * methods and may override client.
 */
open class BaseService : UnauthorizedResponseInterceptor {

    /**
     * Source of every stored token, host, tenant and device value read below; each service
     * instance has its own.
     */
    private val localStorageManager = LocalStorageManager()
    /**
     * Built with this service passed as the interceptor argument. Every request method below goes
     * through this client, so overriding it changes which client sends all calls.
     */
    open val client = KtorClientHelper.getClient(this)

    /**
     * Reads the keys access_token, refresh_token and expiry_time. A missing or empty value is
     * skipped, so whatever storage held before stays. For example {access_token=abc,
     * refresh_token=} saves only abc as the access token and leaves the refresh token and expiry
     * as they were.
     */
    override fun saveTokens(data: Map<String, String>) {
        data["access_token"]?.let {
            if (it.isNotEmpty()) {
                localStorageManager.saveAccessToken(it)
            }
        }

        data["refresh_token"]?.let {
            if (it.isNotEmpty()) {
                localStorageManager.saveRefreshToken(it)
            }
        }

        data["expiry_time"]?.let {
            if (it.isNotEmpty()) {
                localStorageManager.saveTokenExpirationDate(it)
            }
        }
    }

    // region[REGION_REFRESH_TOKEN]
    private suspend fun refreshThirdPartySSOToken(): ResultAPI<HttpResponse, MKApiException> {

        // Tenant id, SSO refresh token and SSO host are required. User and password fall back to
        // empty strings and are sent that way.
        val tenantId = localStorageManager.getTenantId()
        val ssoRefreshToken = localStorageManager.getSSORefreshToken()
        val ssoHost = localStorageManager.getSSOHost()
        val user = localStorageManager.getApiUser() ?: ""
        val pass = localStorageManager.getApiPassword() ?: ""

        // Fails before any network call when any one of the three required values is null or
        // empty.
        if (tenantId.isNullOrEmpty() || ssoHost.isNullOrEmpty() || ssoRefreshToken.isNullOrEmpty()) {
            return ResultAPI.Failure(MKApiException(message = "Refresh token flow couldn't be executed. Please check tenantId / ssoHost / ssoRefresh token values."))
        }

        val payload = RefreshTokenPayload(
            RefreshTokenRequestMessage(
                tenantId,
                user,
                pass,
                ssoRefreshToken
            )
        )

        // The post below already turns HTTP statuses and transport errors into a Failure. This
        // catch covers body decoding, which throws when the response is not a map of maps of
        // strings.
        try {
            // Goes to the SSO host's refreshToken path with usePrefix and useDftParameter off, so
            // any query in the stored host is cleared. useDefaultToken stays true, so no
            // Authorization header is removed.
            val result =
                post("$ssoHost/refreshToken", payload = payload, usePrefix = false, useDftParameter = false)

            return when (result) {
                is ResultAPI.Success -> {
                    val response = result.value.call
                    // Expects a body shaped like {RefreshTokenResponseMessage: {responseCode,
                    // accessToken, ...}} in which every value is a string.
                    val jsonData: Map<String, Map<String, String>> = response.body()

                    val responseCode = jsonData["RefreshTokenResponseMessage"]?.get("responseCode")
                    // Only the string "1" counts as success. Any other code, or a missing
                    // RefreshTokenResponseMessage object, gives a Failure.
                    if (responseCode == "1") {
                        val accessTokenJWT = jsonData["RefreshTokenResponseMessage"]?.get("accessToken")
                        if (!accessTokenJWT.isNullOrEmpty()) {
                            // On success the result of this method is the device sign-in result,
                            // not the refresh response.
                            refreshOAuthAccessToken(accessTokenJWT)
                        }
                        else {
                            ResultAPI.Failure(MKApiException(message = "There was an error while trying to get JWT from Evergent."))
                        }
                    }
                    else {
                        ResultAPI.Failure(MKApiException(message = "Token couldn't be refreshed, please check network logs"))
                    }
                }
                is ResultAPI.Failure -> {
                    // Passes on only the message of the post's Failure; its status code text is
                    // not carried into the new exception.
                    ResultAPI.Failure(MKApiException(message = result.failure.message))
                }
            }
        }
        catch (e: Exception) {
            return ResultAPI.Failure(
                MKApiException(message = e.message.toString())
            )
        }
    }

    private suspend fun refreshMicrosoftToken(): ResultAPI<HttpResponse, MKApiException> {

        // Reads the SSO base URL, the current access and refresh tokens and the redirect base URL.
        // The three nullable values are put into the headers by string concatenation.
        val urlSSO: String = localStorageManager.getMKSSOBaseUrl()
        val accessToken: String? = localStorageManager.getAccessToken()
        val refreshToken: String? = localStorageManager.getRefreshToken()
        val mkRedirectBaseUrl: String? = localStorageManager.getMKRedirectBaseUrl()

        val heads: MutableList<Parameter> = mutableListOf()
        // Each header wraps its value in OAUTH2 name="value" form; for example, an access token
        // abc gives OAUTH2 access_token="abc".
        heads.add(Parameter(HttpHeaders.Authorization, "OAUTH2 access_token=\"" + accessToken + "\""))
        heads.add(Parameter("RefreshToken", "OAUTH2 refresh_token=\"" + refreshToken + "\""))
        heads.add(Parameter("RedirectUri", "OAUTH2 redirect_uri=\"" + mkRedirectBaseUrl + "\""))

        // useDefaultToken = false removes the Authorization header before heads are added, so the
        // OAUTH2 Authorization built above is the one sent. The raw response goes back to the
        // caller to read.
        return get(urlSSO + "/refreshtoken",
            heads = heads, useDefaultToken = false,
            usePrefix = false, useDftParameter = false)
    }

    private suspend fun refreshOAuthAccessToken(jwt: String): ResultAPI<HttpResponse, MKApiException> {
        // The JWT is stored before sign-in, so it stays saved even if the sign-in call fails.
        localStorageManager.saveSSOAccessToken(jwt)

        val tenantId = localStorageManager.getTenantId()
        val deviceId = localStorageManager.getUserDeviceId()
        val deviceType = localStorageManager.getUserDeviceType()
        val baseHostURL: String = localStorageManager.getBaseHost()

        // The device sign-in request pairs the stored device id, device type and tenant with the
        // JWT just received.
        val reqDeviceSignin = GetMKAuthTokens(deviceId, deviceType, tenantId, jwt)
        var response: ResultAPI<HttpResponse, MKApiException>
        try {
            // Sent with the Authorization header removed and the stored host's query cleared. The
            // response is returned as it is; no token from it is saved here.
            response = post("$baseHostURL/sts/v1/oauth/jwtdevicesignin",
                payload = reqDeviceSignin,
                useDefaultToken = false,
                usePrefix = false,
                useDftParameter = false)
        }
        catch (e: Exception) {
            response = ResultAPI.Failure(MKApiException(message = e.message.toString()))
        }

        return response
    }

    private suspend fun checkExpiryTime() {
        // An empty expiry string means no known expiry, so nothing is refreshed.
        val tokenExpires = Controller.tokenExpires
        if (tokenExpires.isNotEmpty()) {
            if (tokenExpires.isDateStringExpired()) {
                // The refresh result is dropped, and the calling request goes on whether or not
                // the refresh worked.
                refreshToken()
            }
        }
    }

    // endregion
    // region[REGION_REQUEST_CALLBACK]
    suspend fun get(
        uri: String,
        encoded: String = "",
        heads: List<Parameter> = emptyList(),
        params: List<Parameter> = emptyList(),
        payload: Any? = null,
        useDefaultToken: Boolean = true,
        usePrefix: Boolean = true,
        useDftParameter: Boolean = true,
        statusList: List<Int> = (200..399).toList(),
        checkExpiryToken: Boolean = false
    ): ResultAPI<HttpResponse, MKApiException> {
        // Every outcome is a ResultAPI. A status in statusList is a Success, and any other status
        // is a Failure with the status code and body text. An exception, including one from the
        // expiry check, becomes a Failure with its message; a null message becomes the text null.
        return try {
            // Off by default. When on, an expired token is refreshed before the URL is even built.
            if (checkExpiryToken) {
                checkExpiryTime()
            }

            // The uri is parsed first, so its own query is part of parameters unless
            // useDftParameter is false.
            val urlBuilder = URLBuilder(uri)
            val call =
                client.get {
                    url {
                        takeFrom(urlBuilder)
                        // encoded is appended as already-encoded path segments split on slashes,
                        // and only when usePrefix is on. For example, a uri whose path is /api
                        // with encoded v1/items gives /api/v1/items.
                        if (usePrefix && encoded.isNotEmpty()) {
                            appendEncodedPathSegments(encoded)
                        }
                        // Clearing must come before params are appended, or the caller's params
                        // would be cleared too. Example: a uri with ?a=1, useDftParameter false
                        // and params [b=2] sends only b=2.
                        if (!useDftParameter) {
                            parameters.clear()
                        }
                        // append keeps earlier values, so a name already in the uri query gets a
                        // second value rather than a replacement.
                        for ((name, value) in params) {
                            parameters.append(name, value)
                        }
                        // Drop the client's default authorization header
                        if (!useDefaultToken) {
                            // Removal comes before the heads loop, so an Authorization passed in
                            // heads is still sent.
                            headers.remove(HttpHeaders.Authorization)
                        }
                        for ((name, value) in heads) {
                            // header appends, so a name already on the request ends up with both
                            // values.
                            header(name, value)
                        }
                        // A non-null payload is sent as a JSON body, even on GET.
                        if (payload != null) {
                            contentType(ContentType.Application.Json)
                            setBody(payload)
                        }
                    }
                }
            // The default 200..399 also accepts any 3xx status that reaches this point. A 404, for
            // example, becomes Failure("404", body text).
            if (call.status.value in statusList) {
                ResultAPI.Success(call)
            } else {
                ResultAPI.Failure(MKApiException(call.status.value.toString(), call.bodyAsText()))
            }
        } catch (e: Exception) {
            ResultAPI.Failure(MKApiException(message = e.message.toString()))
        }
    }

    /**
     * Takes the same steps as get, but the accepted status range here is fixed at 200..399 and has
     * no parameter to change it.
     */
    suspend fun post(
        uri: String,
        encoded: String = "",
        heads: List<Parameter> = emptyList(),
        params: List<Parameter> = emptyList(),
        payload: Any? = null,
        useDefaultToken: Boolean = true,
        usePrefix: Boolean = true,
        useDftParameter: Boolean = true,
        checkExpiryToken: Boolean = false
    ): ResultAPI<HttpResponse, MKApiException> {
        return try {
            if (checkExpiryToken) {
                checkExpiryTime()
            }

            val urlBuilder = URLBuilder(uri)
            val call =
                client.post {
                    url {
                        takeFrom(urlBuilder)
                        if (usePrefix && encoded.isNotEmpty()) {
                            appendEncodedPathSegments(encoded)
                        }
                        if (!useDftParameter) {
                            parameters.clear()
                        }
                        for ((name, value) in params) {
                            parameters.append(name, value)
                        }
                        // Drop the client's default authorization header
                        if (!useDefaultToken) {
                            headers.remove(HttpHeaders.Authorization)
                        }
                        for ((name, value) in heads) {
                            header(name, value)
                        }
                        if (payload != null) {
                            contentType(ContentType.Application.Json)
                            setBody(payload)
                        }
                    }
                }
            if (call.status.value in 200..399) {
                ResultAPI.Success(call)
            } else {
                ResultAPI.Failure(MKApiException(call.status.value.toString(), call.bodyAsText()))
            }
        } catch (e: Exception) {
            ResultAPI.Failure(MKApiException(message = e.message.toString()))
        }
    }

    /**
     * Takes the same steps as get, but without the expiry check; statuses 200..399 are a Success.
     */
    suspend fun put(
        uri: String,
        encoded: String = "",
        heads: List<Parameter> = emptyList(),
        params: List<Parameter> = emptyList(),
        payload: Any? = null,
        useDefaultToken: Boolean = true,
        usePrefix: Boolean = true,
        useDftParameter: Boolean = true
    ): ResultAPI<HttpResponse, MKApiException> {
        return try {
            val urlBuilder = URLBuilder(uri)
            val call =
                client.put {
                    url {
                        takeFrom(urlBuilder)
                        if (usePrefix && encoded.isNotEmpty()) {
                            appendEncodedPathSegments(encoded)
                        }
                        if (!useDftParameter) {
                            parameters.clear()
                        }
                        for ((name, value) in params) {
                            parameters.append(name, value)
                        }
                        // Drop the client's default authorization header
                        if (!useDefaultToken) {
                            headers.remove(HttpHeaders.Authorization)
                        }
                        for ((name, value) in heads) {
                            header(name, value)
                        }
                        if (payload != null) {
                            contentType(ContentType.Application.Json)
                            setBody(payload)
                        }
                    }
                }
            if (call.status.value in 200..399) {
                ResultAPI.Success(call)
            } else {
                ResultAPI.Failure(MKApiException(call.status.value.toString(), call.bodyAsText()))
            }
        } catch (e: Exception) {
            ResultAPI.Failure(MKApiException(message = e.message.toString()))
        }
    }

    /**
     * Takes the same steps as put; a non-null payload is sent as a JSON body on DELETE as well.
     */
    suspend fun delete(
        uri: String,
        encoded: String = "",
        heads: List<Parameter> = emptyList(),
        params: List<Parameter> = emptyList(),
        payload: Any? = null,
        useDefaultToken: Boolean = true,
        usePrefix: Boolean = true,
        useDftParameter: Boolean = true
    ): ResultAPI<HttpResponse, MKApiException> {
        return try {
            val urlBuilder = URLBuilder(uri)
            val call =
                client.delete {
                    url {
                        takeFrom(urlBuilder)
                        if (usePrefix && encoded.isNotEmpty()) {
                            appendEncodedPathSegments(encoded)
                        }
                        if (!useDftParameter) {
                            parameters.clear()
                        }
                        for ((name, value) in params) {
                            parameters.append(name, value)
                        }
                        // Drop the client's default authorization header
                        if (!useDefaultToken) {
                            headers.remove(HttpHeaders.Authorization)
                        }
                        for ((name, value) in heads) {
                            header(name, value)
                        }
                        if (payload != null) {
                            contentType(ContentType.Application.Json)
                            setBody(payload)
                        }
                    }
                }
            if (call.status.value in 200..399) {
                ResultAPI.Success(call)
            } else {
                ResultAPI.Failure(MKApiException(call.status.value.toString(), call.bodyAsText()))
            }
        } catch (e: Exception) {
            ResultAPI.Failure(MKApiException(message = e.message.toString()))
        }
    }

    /**
     * Has no payload parameter, and its status list can be narrowed as in get. A HEAD response
     * carries no body, so the body text in a Failure is normally empty.
     */
    suspend fun head(
        uri: String,
        encoded: String = "",
        heads: List<Parameter> = emptyList(),
        params: List<Parameter> = emptyList(),
        useDefaultToken: Boolean = true,
        usePrefix: Boolean = true,
        useDftParameter: Boolean = true,
        statusList: List<Int> = (200..399).toList(),
    ): ResultAPI<HttpResponse, MKApiException> {
        return try {
            val urlBuilder = URLBuilder(uri)
            val call =
                client.head {
                    url {
                        takeFrom(urlBuilder)
                        if (usePrefix && encoded.isNotEmpty()) {
                            appendEncodedPathSegments(encoded)
                        }
                        if (!useDftParameter) {
                            parameters.clear()
                        }
                        for ((name, value) in params) {
                            parameters.append(name, value)
                        }
                        // Drop the client's default authorization header
                        if (!useDefaultToken) {
                            headers.remove(HttpHeaders.Authorization)
                        }
                        for ((name, value) in heads) {
                            header(name, value)
                        }
                    }
                }
            if (call.status.value in statusList) {
                ResultAPI.Success(call)
            } else {
                ResultAPI.Failure(MKApiException(call.status.value.toString(), call.bodyAsText()))
            }
        } catch (e: Exception) {
            ResultAPI.Failure(MKApiException(message = e.message.toString()))
        }
    }

    // region[REGION_REQUEST_FORMS]
    // The services name the base address, the path and the parameter lists in several ways; each
    // form below hands on to send, which builds base + path with the query from a Parameter list.
    suspend fun get(domain: String?, url: String?, headers: List<Parameter> = emptyList(), parameters: List<Parameter> = emptyList()) =
        send(HttpMethod.Get, domain, url, headers, parameters)

    /**
     * parameters are sent as request headers and queryParameters as the query. The three flags go
     * straight to send.
     */
    suspend fun get(
        host: String?,
        path: String? = null,
        parameters: List<Parameter> = emptyList(),
        queryParameters: List<Parameter> = emptyList(),
        useAuthToken: Boolean = true,
        useDefaultHeaders: Boolean = true,
        retryOnUnauthorized: Boolean = true
    ) = send(HttpMethod.Get, host, path, parameters, queryParameters, null, useAuthToken, useDefaultHeaders, retryOnUnauthorized)

    /**
     * The JvmName keeps a JVM signature distinct from the other four-argument get, since String
     * and String? erase to the same type.
     */
    @JvmName("getFromSubscriber")
    suspend fun get(subscriberUrl: String, url: String, headers: List<Parameter> = emptyList(), params: List<Parameter> = emptyList()) =
        send(HttpMethod.Get, subscriberUrl, url, headers, params)

    /**
     * Takes the query before the headers, the reverse of send's order; the call below puts them
     * back in send's order.
     */
    @JvmName("getFromUrl")
    suspend fun get(url: String?, path: String, params: List<Parameter> = emptyList(), headers: List<Parameter> = emptyList()) =
        send(HttpMethod.Get, url, path, headers, params)

    /** useCache = false asks every cache on the way for a fresh answer; shouldRetry = false skips the 401 retry. */
    suspend fun get(
        slabs: String?,
        path: String?,
        params: List<Parameter> = emptyList(),
        useCache: Boolean = true,
        shouldRetry: Boolean = true
    ) = send(
        HttpMethod.Get, slabs, path,
        if (useCache) emptyList() else listOf(Parameter(HttpHeaders.CacheControl, "no-cache")),
        params, retryOnUnauthorized = shouldRetry
    )

    /**
     * version is appended as the path, with no extra headers.
     */
    @JvmName("getVersion")
    suspend fun get(url: String, version: String, parameters: List<Parameter> = emptyList()) =
        send(HttpMethod.Get, url, version, emptyList(), parameters)

    /**
     * A null addParameters counts as no query. acceptedResponseCodes replaces the default
     * 200..399, so listOf(200) turns a 204 into Failure("204", body text).
     */
    @JvmName("getFromBase")
    suspend fun get(
        baseUrl: String?,
        endPoint: String?,
        addParameters: List<Parameter>? = emptyList(),
        acceptedResponseCodes: List<Int> = (200..399).toList()
    ) = send(HttpMethod.Get, baseUrl, endPoint, emptyList(), addParameters.orEmpty(), accepted = acceptedResponseCodes)

    /**
     * Sends a HEAD with no headers and no query beyond what slabs already holds.
     */
    suspend fun head(slabs: String?, path: String?) = send(HttpMethod.Head, slabs, path, emptyList(), emptyList())

    /**
     * The headers are sent as headers, and there is no query.
     */
    suspend fun post(domain: String?, url: String?, headers: List<Parameter> = emptyList(), payload: Any? = null) =
        send(HttpMethod.Post, domain, url, headers, emptyList(), payload)

    /**
     * As in the matching get, parameters become headers, and there is no query.
     */
    suspend fun post(
        host: String?,
        path: String? = null,
        parameters: List<Parameter> = emptyList(),
        payload: Any? = null,
        useAuthToken: Boolean = true,
        useDefaultHeaders: Boolean = true,
        retryOnUnauthorized: Boolean = true
    ) = send(HttpMethod.Post, host, path, parameters, emptyList(), payload, useAuthToken, useDefaultHeaders, retryOnUnauthorized)

    /**
     * The JvmName keeps this apart on the JVM from the four-argument post above, whose parameters
     * erase to the same types.
     */
    @JvmName("postToSubscriber")
    suspend fun post(subscriberUrl: String, url: String, headers: List<Parameter> = emptyList(), body: Any? = null) =
        send(HttpMethod.Post, subscriberUrl, url, headers, emptyList(), body)

    /**
     * Sends a body only, with no extra headers and no query.
     */
    suspend fun post(url: String?, path: String?, body: Any? = null) =
        send(HttpMethod.Post, url, path, emptyList(), emptyList(), body)

    /**
     * addParameters become the query; null means none.
     */
    suspend fun post(
        baseUrl: String?,
        endPoint: String?,
        addParameters: List<Parameter>? = emptyList(),
        body: Any? = null,
        acceptedResponseCodes: List<Int> = (200..399).toList()
    ) = send(HttpMethod.Post, baseUrl, endPoint, emptyList(), addParameters.orEmpty(), body, accepted = acceptedResponseCodes)

    /** An analytics post is not itself logged as a failed service call, nor retried on a 401. */
    suspend fun post(base: String?, path: String?, body: Any? = null, isAnalytics: Boolean) =
        send(HttpMethod.Post, base, path, emptyList(), emptyList(), body, retryOnUnauthorized = !isAnalytics, isAnalytics = isAnalytics)

    suspend fun put(baseUrl: String?, endPoint: String?, body: Any?) =
        send(HttpMethod.Put, baseUrl, endPoint, emptyList(), emptyList(), body)

    /**
     * parameters become headers, and there is no query.
     */
    suspend fun put(host: String?, path: String?, parameters: List<Parameter> = emptyList(), payload: Any? = null) =
        send(HttpMethod.Put, host, path, parameters, emptyList(), payload)

    /**
     * As in put, parameters become headers, and a non-null payload is still sent as a JSON body.
     */
    suspend fun delete(host: String?, path: String?, parameters: List<Parameter> = emptyList(), payload: Any? = null) =
        send(HttpMethod.Delete, host, path, parameters, emptyList(), payload)

    /**
     * headers go as headers and params as the query.
     */
    suspend fun delete(subscriberUrl: String?, url: String?, headers: List<Parameter> = emptyList(), params: List<Parameter> = emptyList()) =
        send(HttpMethod.Delete, subscriberUrl, url, headers, params)

    /**
     * Default headers: the access token as the 401 retry sends it, and the content language.
     * A status outside accepted becomes a Failure with the code and body text; an exception a
     * Failure with its message.
     */
    private suspend fun send(
        method: HttpMethod,
        base: String?,
        path: String?,
        headers: List<Parameter>,
        query: List<Parameter>,
        body: Any? = null,
        useAuthToken: Boolean = true,
        useDefaultHeaders: Boolean = true,
        retryOnUnauthorized: Boolean = true,
        isAnalytics: Boolean = false,
        accepted: List<Int> = (200..399).toList()
    ): ResultAPI<HttpResponse, MKApiException> = try {
        // The HTTP method is set on the builder, so this one path serves every verb.
        val call = client.request {
            this.method = method
            url {
                // A null base becomes an empty string, so the URL then holds only what path and
                // query add.
                takeFrom(URLBuilder(base.orEmpty()))
                // Path segments are appended already encoded: a base path /v2 with path users/42
                // gives /v2/users/42. A null or empty path leaves the base path as it is.
                if (!path.isNullOrEmpty()) appendEncodedPathSegments(path)
                for ((name, value) in query) parameters.append(name, value)
            }
            // Authorization is added only when Controller.accessToken is non-null and non-empty.
            if (useAuthToken) {
                Controller.accessToken?.takeIf { it.isNotEmpty() }?.let {
                    header(HttpHeaders.Authorization, "OAUTH2 access_token=\"$it\"")
                }
            }
            // Accept-Language is read from Controller.locale on each call.
            if (useDefaultHeaders) header(HttpHeaders.AcceptLanguage, Controller.locale)
            // A caller's own header (a provider's bearer token) takes the place of the default one.
            for ((name, value) in headers) this.headers[name] = value
            // These attributes are markers keyed by KtorClientHelper. Only their presence is set,
            // with Unit as the value.
            if (!retryOnUnauthorized) attributes.put(KtorClientHelper.NoRetryOnUnauthorized, Unit)
            if (isAnalytics) attributes.put(KtorClientHelper.AnalyticsRequest, Unit)
            if (body != null) {
                contentType(ContentType.Application.Json)
                // A JSON tree goes by its own serializer: by the runtime class of its parts it has none.
                if (body is JsonElement) setBody<JsonElement>(body) else setBody(body)
            }
        }
        // accepted defaults to 200..399, so a 401 or 500 reaching this point becomes a Failure
        // with that code and the body text.
        if (call.status.value in accepted) {
            ResultAPI.Success(call)
        } else {
            ResultAPI.Failure(MKApiException(call.status.value.toString(), call.bodyAsText()))
        }
    } catch (e: Exception) {
        ResultAPI.Failure(MKApiException(message = e.message.toString()))
    }
    // endregion

    override suspend fun refreshToken(): ResultAPI<HttpResponse, MKApiException> {
        // Chooses by the stored login type. One type goes through the SSO host and then device
        // sign-in, and the other sends the stored tokens as headers to the SSO base URL. Any other
        // value gets a Failure without a network call.
        return when (localStorageManager.getLoginType()) {
            LoginType.EVERGENT -> refreshThirdPartySSOToken()
            LoginType.MICROSOFT -> refreshMicrosoftToken()
            else -> ResultAPI.Failure(MKApiException(message = "Client does not support refresh token flow."))
        }
    }
    // endregion
}
