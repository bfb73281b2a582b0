/*
 * Handles profile, account, store, bookmark, device and auth-token calls. Most of them forward to
 * ProfileDataSource and serialize the reply through encode. startConnection returns the data
 * source's text unchanged, and initOrdContact returns whatever the data source returns. setProfile
 * is the only method that chains several steps: it lists the profiles, picks one by name, selects
 * it, then stores its id locally.
 */
package com.example.kmmlibrarysample.network.repository

import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.EnvType
import com.example.kmmlibrarysample.network.datasource.ProfileDataSource
import com.example.kmmlibrarysample.entity.domain.response.VOProfileList
import com.example.kmmlibrarysample.network.request.CreateProfileRequest
import com.example.kmmlibrarysample.network.request.UpdateProfileRequest
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ProfileRepository {

    /**
     * One data source serves every method.
     */
    private val datasource = ProfileDataSource()

    /**
     * Used only by setProfile, to store the chosen profile id.
     */
    private val localStorage = LocalStorageManager()

    suspend fun startConnection(originHeader: String?): String = datasource.startConnection(originHeader)

    suspend fun initOrdContact() = datasource.initOrdContact()

    suspend fun getIpStatus(): String = encode(datasource.getIpStatus())

    suspend fun getAllProfiles(): String = encode(datasource.getAllProfiles())

    /**
     * prLevel is sent as text (12 becomes "12"), and a null prLevel stays null.
     */
    suspend fun createProfile(name: String?, type: String?, pin: String?, code: String?, prLevel: Int?): String =
        encode(datasource.createProfile(CreateProfileRequest(name, type, pin, code, prLevel?.toString())))

    /**
     * The parental level and avatar are passed by name, and the other values are passed by
     * position in the request's order.
     */
    suspend fun updateProfile(id: String, name: String?, type: String?, pin: String?, prLevel: Int?, avatar: String?): String =
        encode(datasource.updateProfile(UpdateProfileRequest(id, name, type, pin, parentalControlLevel = prLevel?.toString(), avatar = avatar)))

    suspend fun deleteProfile(profileId: String): String = encode(datasource.deleteProfile(profileId))

    /**
     * Makes the account's profile with this name the selected one, whose id the later calls send;
     * no such profile gives the data source's failure.
     */
    suspend fun setProfile(name: String?): String {
        // A reply that is not a VOProfileList, or one whose data is null, gives an empty list, so
        // no name can match.
        val profiles = (datasource.getAllProfiles() as? VOProfileList)?.data.orEmpty()
        // The first profile whose name equals the given one exactly wins, and later duplicates are
        // ignored.
        val profileId = profiles.firstOrNull { it.name == name }?.id
        // selectProfile is called even when no profile matched, in which case it receives null.
        val response = datasource.selectProfile(profileId)
        // The id is stored whenever a non-empty one was found, and the selectProfile reply is not
        // inspected.
        if (!profileId.isNullOrEmpty()) localStorage.saveSelectedProfileId(profileId)
        return encode(response)
    }

    suspend fun getAccountInfo(): String = encode(datasource.getAccountInfo())

    suspend fun deleteAccount(): String = encode(datasource.deleteAccount())

    suspend fun logout(): String = encode(datasource.logout())

    suspend fun setStore(store: String): String = encode(datasource.setStore(store))

    suspend fun backStore(): String = encode(datasource.backStore())

    suspend fun setLocale(locale: String): String = encode(datasource.setLocale(locale))

    suspend fun getBookmark(id: String): String = encode(datasource.getBookmark(id))

    suspend fun setBookmark(id: String, timeSeconds: Int): String = encode(datasource.setBookmark(id, timeSeconds))

    suspend fun deleteBookmark(id: String): String = encode(datasource.deleteBookmark(id))

    /**
     * The device list is always requested with an empty list argument.
     */
    suspend fun getAllDevices(): String = encode(datasource.getAllDevices(emptyList()))

    suspend fun deleteDevice(deviceId: String): String = encode(datasource.deleteDevice(deviceId))

    suspend fun deleteAllDevices(deviceList: List<String>): String = encode(datasource.deleteAllDevices(deviceList))

    suspend fun getMKAuthTokens(host: String, deviceId: String, deviceType: String): String =
        encode(datasource.getMKAuthTokens(host, deviceId, deviceType))

    suspend fun getOAuthAccessToken(host: String, tenantId: String, authCode: String, locale: String, env: EnvType): String =
        encode(datasource.getOAuthAccessToken(host, tenantId, authCode, locale, env))

    suspend fun getHaloAuthToken(host: String, deviceId: String, deviceType: String, tenantId: String, accessToken: String): String =
        encode(datasource.getHaloAuthToken(host, deviceId, deviceType, tenantId, accessToken))

    /**
     * Encoding uses the serializer of the declared ApiResponse type rather than that of the
     * runtime subclass.
     */
    private fun encode(response: ApiResponse) = Json.encodeToString(response)
}
