/*
 * Forwards profile and account operations to the remote source and adds local side effects where
 * needed. Selecting a profile stores a token taken from the response message. Avatar lists are
 * marked against the profiles already in use. The IP status lookup is saved to preferences, and it
 * runs only when a "token" preference exists. The other methods return the remote result
 * untouched.
 */
package com.galnevex.network.cloud.datasourceImpl

import android.util.Log
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.common.domain.login.CreateProfileParams
import com.galnevex.common.domain.login.DeleteProfileParams
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.UpdateProfileParams
import com.galnevex.network.cloud.datasource.ProfileRemoteDataSource
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class ProfileRepositoryImpl(
    private val remote: ProfileRemoteDataSource,
    private val preferenceService: PreferenceService,
    private val profileUtilProvider: ProfileUtilProvider
) : ProfileRepository {
    override suspend fun getProfilesList(): Flow<List<ProfileDomain>> {
        return remote.getProfilesList()
    }

    override suspend fun setProfile(profileDomain: ProfileDomain): Flow<BaseResponseApi> {
        return remote.setProfile(profileDomain).flowFlatMap<BaseResponseApi, BaseResponseApi> {
            // The token follows the first '=' of the response message
            it.response.msg?.let { msg -> msg.substring(msg.indexOf('=') + 1) }.also { tokenCompass ->
                if (!tokenCompass.isNullOrEmpty()) preferenceService.savePreference(
                    "token_compass", tokenCompass
                )
            }
            // The response itself is passed on unchanged, and the token is only a side effect.
            it
        }.catch { error ->
            Log.e("ERROR", error.toString())
            // Rethrown after logging so collectors still receive the failure.
            throw error
        }
    }

    override suspend fun updateProfile(updateProfileParams: UpdateProfileParams): Flow<BaseResponseApi> {
        return remote.updateProfile(updateProfileParams)
    }

    override suspend fun deleteProfile(deleteProfileParams: DeleteProfileParams): Flow<BaseResponseApi> {
        return remote.deleteProfile(deleteProfileParams)
    }

    /**
     * The pair's first list holds the current profiles and the second holds candidate avatars.
     * Each candidate is changed in place: available becomes false when its getAvatarName result
     * equals a current profile's image name. Null image names compare as empty strings.
     */
    override suspend fun getAvatars(it: Pair<List<ProfileDomain>, List<ProfileDomain>>): List<ProfileDomain> {
        val avatars = mutableListOf<ProfileDomain>()
        val currentProfiles = it.first.map { profile -> profile.imageName.orEmpty() }
        it.second.map { profile ->
            profile.available =
                !currentProfiles.contains(profileUtilProvider.getAvatarName(profile.imageName.orEmpty()))
            avatars.add(profile)
        }
        return avatars
    }

    override suspend fun createProfile(createProfileParams: CreateProfileParams): Flow<BaseResponseApi> {
        return remote.createProfile(createProfileParams)
    }

    override suspend fun getAccountInfo(): Flow<AccountInfo> = remote.getAccountInfo()

    override suspend fun deleteAccount(): Flow<BaseResponseApi> = remote.deleteAccount()

    override suspend fun getProfileIpStatus() {
        // Without a stored token no request is made; otherwise only the first emission is saved,
        // on the IO dispatcher, and an empty flow saves nothing.
        if (preferenceService.getPreference("token").isNullOrEmpty()) return
        withContext(Dispatchers.IO) {
            remote.getProfileIpStatus().firstOrNull()?.let { profileIpStatus ->
                preferenceService.saveProfileIpStatus(profileIpStatus)
            }
        }
    }
}
