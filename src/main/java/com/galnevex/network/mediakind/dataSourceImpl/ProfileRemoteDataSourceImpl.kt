/*
 * Turns callback-based profile and account use cases into cold Flows. Each method wraps one use
 * case in callbackFlow and starts it. The callback parses the returned JSON string with Gson,
 * sends at most one value and closes the channel. awaitClose keeps each flow open until that
 * callback runs. Create, set, update, delete and delete-account map the whole payload to
 * BaseResponseApi. Profile list and account info read only the "response" field and convert it to
 * domain types, while the IP-status method maps the whole payload to GenericResponse and takes its
 * response property.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.profile.CreateProfileUseCase
import com.example.kmmlibrarysample.network.usecases.profile.DeleteAccountUseCase
import com.example.kmmlibrarysample.network.usecases.profile.DeleteProfileUseCase
import com.example.kmmlibrarysample.network.usecases.profile.GetAccountInfoUseCase
import com.example.kmmlibrarysample.network.usecases.profile.GetAllProfilesUseCase
import com.example.kmmlibrarysample.network.usecases.profile.GetIpStatusUseCase
import com.example.kmmlibrarysample.network.usecases.profile.SetProfileUseCase
import com.example.kmmlibrarysample.network.usecases.profile.UpdateProfileUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.common.domain.login.CreateProfileParams
import com.galnevex.common.domain.login.DeleteProfileParams
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.ProfileIpStatus
import com.galnevex.common.domain.login.UpdateProfileParams
import com.galnevex.network.cloud.datasource.ProfileRemoteDataSource
import com.galnevex.network.mediakind.domain.model.AccountInfoResponse
import com.galnevex.network.mediakind.domain.model.GenericResponse
import com.galnevex.network.mediakind.domain.model.Profile
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

/**
 * Only the injected gson parses BaseResponseApi payloads; the list, account-info and IP-status
 * paths build their own Gson instances instead.
 */
class ProfileRemoteDataSourceImpl(
    private val gson: Gson,
) : ProfileRemoteDataSource {

    /**
     * Sends exactly one list and then completes. A failure while reading the "response" field
     * gives an empty list, so collectors never see that error.
     */
    override suspend fun getProfilesList(): Flow<List<ProfileDomain>> = callbackFlow {
        GetAllProfilesUseCase().invoke {
            val jsonObject = Gson().fromJson(it, JsonObject::class.java)
            Timber.d("ProfileRemoteDataSourceImpl_GetAllProfilesUseCase: $jsonObject")

            // Exceptions from the typed parse of "response" are caught here, but the JsonObject
            // parse above runs outside this try.
            val profiles: List<Profile>? = try {
                val res: List<Profile> = Gson().fromJson(
                    jsonObject.get("response").toString(),
                    object : TypeToken<List<Profile>>() {}.type
                )
                res
            } catch (ex: Exception) {
                Timber.e(ex)
                null
            }

            // Sending before close lets the collector receive the list before the flow completes.
            trySend(profiles?.map { it.toDomain() } ?: emptyList())
            close()
        }

        // Suspends the producer until close is called in the callback; callbackFlow throws
        // IllegalStateException if the block ends without awaitClose.
        awaitClose()
    }

    /**
     * Copies name, type, pin and code from the domain object into the use case; other
     * ProfileDomain fields are not sent.
     */
    override fun setProfile(profileDomain: ProfileDomain): Flow<BaseResponseApi> =
        callbackFlow {
            SetProfileUseCase(
                name = profileDomain.name,
                type = profileDomain.type,
                pin = profileDomain.pin,
                code = profileDomain.code,
            ).invoke {
                // The payload is parsed into a JsonObject, written back to a string and then
                // mapped to BaseResponseApi. The whole body is used here, not only a "response"
                // field.
                val json = Gson().fromJson(it, JsonObject::class.java)
                val setProfileResponseApi = gson.fromJson<BaseResponseApi>(json.toString(),
                    object : TypeToken<BaseResponseApi>() {}.type)

                trySend(setProfileResponseApi)
                close()
            }
            awaitClose()
        }

    override fun updateProfile(updateProfileParams: UpdateProfileParams) : Flow<BaseResponseApi> =
        callbackFlow {
            // Passes the params object through unchanged, and only the onSuccess callback sends a
            // value and closes the flow.
            UpdateProfileUseCase().invoke(
                updateProfileParams = updateProfileParams,
                onSuccess = {
                    val json = Gson().fromJson(it, JsonObject::class.java)
                    val updateProfileResponseApi = gson.fromJson<BaseResponseApi>(
                        json.toString(), object : TypeToken<BaseResponseApi>() {}.type
                    )
                    trySend(updateProfileResponseApi)
                    close()
                }
            )
            awaitClose()
        }

    override fun deleteProfile(deleteProfileParams: DeleteProfileParams) : Flow<BaseResponseApi> =
        callbackFlow {
            // Follows the same pattern as the update call: the whole payload becomes one
            // BaseResponseApi, followed by close.
            DeleteProfileUseCase().invoke(
                deleteProfileParams = deleteProfileParams,
                onSuccess = {
                    val json = Gson().fromJson(it, JsonObject::class.java)
                    val deleteProfileResponseApi = gson.fromJson<BaseResponseApi>(
                        json.toString(), object : TypeToken<BaseResponseApi>() {}.type
                    )
                    trySend(deleteProfileResponseApi)
                    close()
                }
            )
            awaitClose()
        }

    override fun createProfile(createProfileParams: CreateProfileParams): Flow<BaseResponseApi> =
        callbackFlow {
            // Unlike setProfile, this call also forwards pr from the params.
            CreateProfileUseCase(
                name = createProfileParams.name,
                type = createProfileParams.type,
                pin = createProfileParams.pin,
                code = createProfileParams.code,
                pr = createProfileParams.pr,
            ).invoke {
                val json = Gson().fromJson(it, JsonObject::class.java)

                val createProfileResponseApi = gson.fromJson<BaseResponseApi>(
                    json.toString(), object : TypeToken<BaseResponseApi>() {}.type
                )

                trySend(createProfileResponseApi)
                close()
            }
            awaitClose()
        }

    override fun getAccountInfo(): Flow<AccountInfo> = callbackFlow {
        GetAccountInfoUseCase().invoke {
            val jsonObject = Gson().fromJson(it, JsonObject::class.java)
            Timber.d("ProfileRemoteDataSourceImpl_GetAccountInfoUseCase: $jsonObject")
            // Only the "response" member is mapped to AccountInfoResponse, so any wrapper fields
            // around it are dropped.
            val accountInfo = Gson().fromJson<AccountInfoResponse>(
                jsonObject["response"].toString(),
                object : TypeToken<AccountInfoResponse>() {}.type
            )

            accountInfo?.toDomain()?.let { info -> trySend(info) }
            close()
        }
        awaitClose()
    }

    override fun deleteAccount(): Flow<BaseResponseApi> = callbackFlow {
        // Takes no input and maps the whole payload to BaseResponseApi, the same way as the
        // profile mutations.
        DeleteAccountUseCase().invoke {
            val json = Gson().fromJson(it, JsonObject::class.java)
            val deleteAccountResponse =
                gson.fromJson<BaseResponseApi>(
                    json.toString(),
                    object : TypeToken<BaseResponseApi>() {}.type
                )
            trySend(deleteAccountResponse)
            close()
        }
        awaitClose()
    }

    override suspend fun getProfileIpStatus(): Flow<ProfileIpStatus> = callbackFlow {
        GetIpStatusUseCase().invoke {
            // Parses the whole string in one step into the generic wrapper. Any parse exception is
            // captured in the Result rather than thrown from the callback.
            val jsonResult: Result<GenericResponse<ProfileIpStatus>> = try {
                Result.success(
                    Gson().fromJson<GenericResponse<ProfileIpStatus>>(it, object : TypeToken<GenericResponse<ProfileIpStatus>>() {}.type)
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
            if (jsonResult.isSuccess) {
                val response = jsonResult.getOrThrow()
                val ipStatus: ProfileIpStatus? = response.response
                Timber.d("ProfileRemoteDataSourceImpl_getProfileIpStatus -> inHomeStatus: ${ipStatus?.inHome}, inCountryStatus: ${ipStatus?.inCountry}")
                // A wrapper that parses but has a null response still produces the default
                // ProfileIpStatus(), so success and failure both send exactly one value.
                trySend(ipStatus ?: ProfileIpStatus())
            }
            // An unparsable response is reported as a default status
            if (jsonResult.isFailure) {
                Timber.d("ProfileRemoteDataSourceImpl_getProfileIpStatus -> Error")
                trySend(ProfileIpStatus())
            }
            // Runs after either branch, so the flow always completes after its single value.
            close()
        }
        awaitClose()
    }
}
