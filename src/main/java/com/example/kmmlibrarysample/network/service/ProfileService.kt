/*
 * Wraps the subscriber, bookmark, sign-in and logout HTTP calls behind suspend functions that each
 * return a ResultAPI. Every public method calls an inherited get, post, put or delete and then
 * maps the result. On Success it either decodes the Ktor body into the declared type, or returns
 * true when the body is not needed. On Failure it passes the MKApiException through unchanged.
 * Hosts come from Controller.bootstrap.serviceMap, falling back to an empty string, or from a
 * caller-supplied uri. Bookmark, logout and token methods read LocalStorageManager at call time,
 * so the selected profile, login type and SSO values must be stored before calling them.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.BookmarkType
import com.example.kmmlibrarysample.entity.LoginType
import com.example.kmmlibrarysample.entity.dto.MK3PPIpStatus
import com.example.kmmlibrarysample.entity.dto.MKAccountInfo
import com.example.kmmlibrarysample.entity.dto.MKBookmark
import com.example.kmmlibrarysample.entity.dto.MKCreateProfileResponse
import com.example.kmmlibrarysample.entity.dto.MKIpStatus
import com.example.kmmlibrarysample.entity.dto.MKJwtDeviceSignin
import com.example.kmmlibrarysample.entity.dto.MKNativeNotification
import com.example.kmmlibrarysample.entity.dto.MKProfile
import com.example.kmmlibrarysample.entity.dto.ORDEvergentAuthTokens
import com.example.kmmlibrarysample.entity.dto.ORDGetContact
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.entity.dto.common.MKDevice
import com.example.kmmlibrarysample.entity.dto.common.MKSubscriptionItem
import com.example.kmmlibrarysample.extension.replacePlaceholders
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.AnonymizeAccountRequestMessage
import com.example.kmmlibrarysample.network.request.CreateProfileRequest
import com.example.kmmlibrarysample.network.request.GetContactRequestMessage
import com.example.kmmlibrarysample.network.request.GetHaloAuthToken
import com.example.kmmlibrarysample.network.request.GetMKAuthTokens
import com.example.kmmlibrarysample.network.request.GetOAuthAccessTokenRequest
import com.example.kmmlibrarysample.network.request.LogOutUserRequest
import com.example.kmmlibrarysample.network.request.LogoutRequest
import com.example.kmmlibrarysample.network.request.UpdateProfileRequest
import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.storage.LocalStorageManager

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders

/**
 * Keeps no state of its own beyond a LocalStorageManager, so each call builds its request from the
 * arguments plus whatever storage and Controller.bootstrap hold at that moment.
 */
class ProfileService : BaseService(){
    /**
     * Read inside the bookmark, logout, account-deletion and Evergent-logout calls; its properties
     * are consulted on each call rather than copied here.
     */
    private val localStorage = LocalStorageManager()

    /**
     * The profileId is placed into the path by a plain string template, so it is sent exactly as
     * given, with no encoding done here; the response body is decoded as MKProfile.
     */
    suspend fun getProfile(profileId: String): ResultAPI<MKProfile,MKApiException>{
        // When serviceMap.services is null the host becomes an empty string, and the request still
        // goes to the inherited get.
        return when(val result = get(
            host = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/v1/profiles/$profileId",

            )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Uses the same collection path as createProfile; only the HTTP verb tells the two apart.
     */
    suspend fun getAllProfiles(): ResultAPI<List<MKProfile>,MKApiException>{
        return when(val result = get(
            host = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/v1/profiles",

            )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Sends the request object as the POST payload and decodes the reply into
     * MKCreateProfileResponse, not into MKProfile.
     */
    suspend fun createProfile(payload: CreateProfileRequest): ResultAPI<MKCreateProfileResponse,MKApiException>{
        return when(val result = post(
            host = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/v1/profiles",
            payload = payload
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * The PUT response body is never read; Success(true) only reflects that the inherited put
     * reported Success.
     */
    suspend fun updateProfile(
        profileId: String,
        payload: UpdateProfileRequest
    ): ResultAPI<Boolean,MKApiException>{
        return when(val result = put(
            host = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/v1/profiles/$profileId",
            payload = payload
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(true)
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * As with updateProfile, any response body is discarded and success collapses to true.
     */
    suspend fun deleteProfile(profileId: String): ResultAPI<Boolean,MKApiException>{
        return when(val result = delete(
            host = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/v1/profiles/$profileId"
            )
        ) {
            is ResultAPI.Success -> {
                ResultAPI.Success(true)
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * The device list path carries no version prefix, unlike the per-device delete path used by
     * deleteDevice.
     */
    suspend fun getAllDevices(): ResultAPI<List<MKDevice>,MKApiException>{
        return when(val result = get(
            host = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/device"
        )) {
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * The {ID} token is swapped with String.replace, so deviceId "abc" gives
     * "/v1/devices-byid/abc"; an empty id leaves the path ending in a slash.
     */
    suspend fun deleteDevice(deviceId: String): ResultAPI<Boolean,MKApiException>{
        return when(val result = delete(
            host = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/v1/devices-byid/{ID}".replace("{ID}", deviceId)
        )) {
            is ResultAPI.Success -> {
                ResultAPI.Success(true)
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Chooses the path template from bookmarkType and fills its brace-wrapped names from
     * pathReplacements, whose keys match those names. Only RECORDING needs recordingItem.
     */
    suspend fun getBookmark(
        id: String,
        bookmarkType: BookmarkType,
        recordingItem: MKSubscriptionItem?
    ): ResultAPI<MKBookmark,MKApiException> {
        val parameters = mutableListOf<Parameter>()
        // getProfileHeader returns a nullable Parameter; when it is null the list stays empty and
        // the request goes out without a profile header.
        Controller.getProfileHeader(localStorage.selectedProfileId, true)?.let{parameters.add(it)}

        // Starts with ID for the VIDEO and CATCHUP templates; the RECORDING template has no {ID},
        // so there only PROGRAM_ID and RECORDING_ID take effect.
        val pathReplacements = mutableMapOf("ID" to id)

        val path = when(bookmarkType){
            BookmarkType.VIDEO -> "/v3/videos/{ID}/bookmark"
            BookmarkType.CATCHUP -> "/v3/catchup/{ID}/bookmark"
            // Reading a recording bookmark puts both the program id and the recording id in the
            // path, while putBookmark and deleteBookmark address recordings by recording id alone.
            BookmarkType.RECORDING -> "/v3/programs/{PROGRAM_ID}/recordings/{RECORDING_ID}/bookmark"
        }
        if(bookmarkType == BookmarkType.RECORDING){
            // A RECORDING request without recordingItem fails here, before any network call, with
            // a fixed message.
            if(recordingItem == null) return ResultAPI.Failure(MKApiException(message = "Failed to get recording info"))
            pathReplacements["PROGRAM_ID"] = recordingItem.programId.orEmpty()
            pathReplacements["RECORDING_ID"] = recordingItem.id.orEmpty()
        }


        // Bookmark calls use the subscriberbkmark host, not the subscriber host used by the
        // profile and device calls.
        return when(val result = get(
            host = Controller.bootstrap.serviceMap.services?.subscriberbkmark ?: "",
            path = path.replacePlaceholders(pathReplacements),
            parameters = parameters
        )) {
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Builds an MKBookmark body from timeSeconds and PUTs it to the path for the given type; the
     * response body is ignored.
     */
    suspend fun putBookmark(
        id: String,
        timeSeconds: Int,
        bookmarkType: BookmarkType,
        recordingItem: MKSubscriptionItem?
    ): ResultAPI<Boolean,MKApiException>{
        val parameters = mutableListOf<Parameter>()
        Controller.getProfileHeader(localStorage.selectedProfileId, true)?.let{parameters.add(it)}

        // For timeSeconds 120, VIDEO sends MKBookmark(120), while CATCHUP and RECORDING send
        // MKBookmark(120, scheduleOffset = 120); the same value fills both fields.
        val bookmark = when(bookmarkType){
            BookmarkType.VIDEO -> MKBookmark(timeSeconds)
            BookmarkType.CATCHUP -> MKBookmark(timeSeconds, scheduleOffset = timeSeconds)
            BookmarkType.RECORDING -> MKBookmark(timeSeconds, scheduleOffset = timeSeconds)
        }

        val pathReplacements = mutableMapOf("ID" to id)

        val path = when(bookmarkType){
            BookmarkType.VIDEO -> "/v3/videos/{ID}/bookmark"
            BookmarkType.CATCHUP -> "/v3/catchup/{ID}/bookmark"
            // Unlike the GET template, this path carries only the recording id; the program id
            // travels in the body instead.
            BookmarkType.RECORDING -> "/v3/recordings/{RECORDING_ID}/bookmark"
        }
        if(bookmarkType == BookmarkType.RECORDING){

            // The body object already exists at this point, but returning here means it is never
            // sent.
            if(recordingItem == null) return ResultAPI.Failure(MKApiException(message = "Failed to get recording info"))

            // setRecordingParams changes the already built bookmark, so it must run before put
            // serializes the payload; programDetails may be null, which passes null series and
            // season ids.
            pathReplacements["RECORDING_ID"] = recordingItem.id.orEmpty()

            //add to body
            bookmark.setRecordingParams(
                programId = recordingItem.programId,
                universalSeriesId = recordingItem.programDetails?.universalSeriesId,
                seasonId = recordingItem.programDetails?.seasonId
            )
        }

        // The header list and the mutated bookmark are both sent, and any Success becomes true.
        return when(val result = put(
            host = Controller.bootstrap.serviceMap.services?.subscriberbkmark ?: "",
            path = path.replacePlaceholders(pathReplacements),

            parameters = parameters,
            payload = bookmark
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(true)
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Uses the same path templates as putBookmark, so a recording bookmark is deleted by recording
     * id only.
     */
    suspend fun deleteBookmark(
        id: String,
        bookmarkType: BookmarkType,
        recordingItem: MKSubscriptionItem?
    ): ResultAPI<Boolean,MKApiException>{
        val parameters = mutableListOf<Parameter>()
        Controller.getProfileHeader(localStorage.selectedProfileId, true)?.let{parameters.add(it)}

        val pathReplacements = mutableMapOf("ID" to id)

        val path = when(bookmarkType){
            BookmarkType.VIDEO -> "/v3/videos/{ID}/bookmark"
            BookmarkType.CATCHUP -> "/v3/catchup/{ID}/bookmark"
            BookmarkType.RECORDING -> "/v3/recordings/{RECORDING_ID}/bookmark"
        }
        if(bookmarkType == BookmarkType.RECORDING){
            // Same guard as the read and write paths: no recordingItem means Failure without a
            // request.
            if(recordingItem == null) return ResultAPI.Failure(MKApiException(message = "Failed to get recording info"))
            pathReplacements["RECORDING_ID"] = recordingItem.id.orEmpty()
        }

        // DELETE carries only the optional profile header; no body is sent.
        return when(val result = delete(
            host = Controller.bootstrap.serviceMap.services?.subscriberbkmark ?: "",
            path = path.replacePlaceholders(pathReplacements),
            parameters = parameters
        )) {
            is ResultAPI.Success -> {
                ResultAPI.Success(true)
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Targets a caller-given host rather than the service map. It passes false for useAuthToken,
     * useDefaultHeaders and retryOnUnauthorized, so only the payload shapes the request.
     */
    suspend fun getOAuthAccessToken(
        uri: String,
        payload: GetOAuthAccessTokenRequest
    ): ResultAPI<ORDEvergentAuthTokens, MKApiException> {
        return when(val result = post(
            host = uri,
            path = "/getOAuthAccessToken",
            payload = payload,
            useAuthToken = false,
            useDefaultHeaders = false,
            retryOnUnauthorized = false
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * The Authorization value is built from the authToken argument as "Bearer " plus the token,
     * and is sent through parameters, the same slot the bookmark calls use for the profile header.
     */
    suspend fun getOrdContact(
        uri: String,
        payload: GetContactRequestMessage,
        authToken: String
    ): ResultAPI<ORDGetContact, MKApiException> {

        return when(val result = post(
            host = uri,
            path = "/getContact",
            parameters = listOf(Parameter(HttpHeaders.Authorization, "Bearer $authToken")),
            payload = payload,
            useAuthToken = false,
            useDefaultHeaders = false,
            retryOnUnauthorized = false
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Unlike the Evergent calls, this path has no leading slash; joining it to uri is left to the
     * inherited post. The reply is decoded as MKJwtDeviceSignin.
     */
    suspend fun getMKAuthTokens(
        uri: String,
        payload: GetMKAuthTokens
    ): ResultAPI<MKJwtDeviceSignin, MKApiException> {

        return when(val result = post(
            host = uri,
            path = "sts/v1/oauth/jwtdevicesignin",
            payload = payload,
            useAuthToken = false,
            useDefaultHeaders = false,
            retryOnUnauthorized = false
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * MICROSOFT login goes to the SSO signout GET and ignores payload. Every other login type,
     * including a null one, POSTs payload to the device signout. Either raw response is reduced to
     * true.
     */
    suspend fun logout(payload: LogoutRequest): ResultAPI<Boolean, MKApiException>{
        val result = when(localStorage.loginType){
            LoginType.MICROSOFT -> mkSSOLogout()
            else -> defaultLogout(payload)
        }
        return when(result){
            is ResultAPI.Success -> {
                ResultAPI.Success(true)
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * All inputs come from storage; returns the raw HttpResponse so that logout can do the
     * mapping.
     */
    private suspend fun mkSSOLogout(): ResultAPI<HttpResponse, MKApiException>{
        // With redirect base B, oAuthType O and tenant T this gives "B/?oauth=O&tenant=T". Only
        // the base has an empty-string fallback here; a null oAuthType or tenantId is written by
        // the string template as the text null.
        val redirectUrl = "${localStorage.mKRedirectBaseUrl ?: ""}/?oauth=${localStorage.oAuthType}&tenant=${localStorage.tenantId}"
        // A null oAuthType leaves the path as "oauth/signout/" with nothing after the slash.
        val path = "oauth/signout/{AUTH_TYPE}".replace("{AUTH_TYPE}",localStorage.oAuthType ?: "")

        // The device id, tenant and redirect URL are sent as query parameters, each falling back
        // to an empty string. useAuthToken is not set here, so the inherited default applies.
        return get(
            host = localStorage.mKSSOBaseUrl ?: "",
            path = path,
            queryParameters = listOf(
                Parameter(key="deviceId", value=localStorage.userDeviceId ?: ""),
                Parameter(key="TenantId", value=localStorage.tenantId ?: ""),
                Parameter(key="redirect_uri", value=redirectUrl),
            ),
            useDefaultHeaders = false,
            retryOnUnauthorized = false
        )
    }

    /**
     * POSTs to baseHost on the same sts path family that getMKAuthTokens signs in on. Like
     * mkSSOLogout, it leaves useAuthToken at its default.
     */
    private suspend fun defaultLogout(
        payload: LogoutRequest,
    ): ResultAPI<HttpResponse, MKApiException>{
        return post(
            host = localStorage.baseHost ?: "",
            path = "sts/v1/oauth/jwtdevicesignout",
            payload = payload,
            useDefaultHeaders = false,
            retryOnUnauthorized = false
        )
    }

    /**
     * The bearer token is the SSO access token read from storage at call time, not a parameter, so
     * it must be stored before this is called.
     */
    suspend fun evergentLogout(uri: String,payload: LogOutUserRequest): ResultAPI<ORDEvergentAuthTokens, MKApiException> {

        return when(val result = post(
            host = uri,
            path = "/logOutUser",
            parameters = listOf(Parameter(HttpHeaders.Authorization, "Bearer ${localStorage.sSOAccessToken}")),
            payload = payload,
            useAuthToken = false,
            useDefaultHeaders = false,
            retryOnUnauthorized = false
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Sends the tenant in an X-Tv3-TenantId header and decodes the same MKJwtDeviceSignin type
     * that getMKAuthTokens returns.
     */
    suspend fun getHaloAuthTokens(
        uri: String,
        tenantId: String,
        payload: GetHaloAuthToken
    ): ResultAPI<MKJwtDeviceSignin, MKApiException> {
        return when(val result = post(
            host = uri,
            path = "sts/v1/custom/signin",
            parameters = listOf(Parameter("X-Tv3-TenantId",tenantId)),
            payload = payload,
            useAuthToken = false,
            useDefaultHeaders = false,
            retryOnUnauthorized = false
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Despite returning only a Boolean, this POSTs to the anonymize endpoint with the stored SSO
     * bearer token; the reply body is not read.
     */
    suspend fun deleteAccount(
        uri: String,
        payload: AnonymizeAccountRequestMessage
    ): ResultAPI<Boolean, MKApiException> {
        return when(val result = post(
            host = uri,
            path = "/anonymizeAccount",
            parameters = listOf(Parameter(HttpHeaders.Authorization, "Bearer ${localStorage.sSOAccessToken}")),
            payload = payload,
            useAuthToken = false,
            useDefaultHeaders = false,
            retryOnUnauthorized = false
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(true)
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Uses the subscriber host with a path that has no version prefix, and decodes the body as
     * MKAccountInfo.
     */
    suspend fun getAccountInfo(): ResultAPI<MKAccountInfo, MKApiException> {
        return when(val result = get(
            host = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/account"
        )) {
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Decodes the out-of-country and out-of-home status response into MKIpStatus.
     */
    suspend fun getIpStatus(): ResultAPI<MKIpStatus, MKApiException>{
        return when(val result = get(
            host = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/v4/ip-status/out-of-country-out-of-home"
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * Passes neither a path nor a payload, so the caller's host is the whole target of an empty
     * POST; the reply is decoded as MK3PPIpStatus.
     */
    suspend fun get3PP(host: String): ResultAPI<MK3PPIpStatus, MKApiException>{
        return when(val result = post(
            host = host,
            useAuthToken = false,
            useDefaultHeaders = false,
            retryOnUnauthorized = false
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

    /**
     * The response is decoded as a single MKNativeNotification object, not as a list.
     */
    suspend fun getAllNativeNotifications(): ResultAPI<MKNativeNotification, MKApiException>{
        return when(val result = get(
            host = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/v2/native-notifications"
        )){
            is ResultAPI.Success -> {
                ResultAPI.Success(result.value.body())
            }
            is ResultAPI.Failure -> {
                ResultAPI.Failure(result.failure)
            }
        }
    }

}
