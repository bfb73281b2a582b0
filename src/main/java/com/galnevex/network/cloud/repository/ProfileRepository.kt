/*
 * Contract for profiles and the account: listing, selecting, creating, updating and deleting
 * profiles, plus reading account info and deleting the account.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.common.domain.login.CreateProfileParams
import com.galnevex.common.domain.login.DeleteProfileParams
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.UpdateProfileParams
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    suspend fun getProfilesList(): Flow<List<ProfileDomain>>

    suspend fun setProfile(profileDomain: ProfileDomain): Flow<BaseResponseApi>

    suspend fun updateProfile(updateProfileParams: UpdateProfileParams): Flow<BaseResponseApi>

    suspend fun deleteProfile(deleteProfileParams: DeleteProfileParams): Flow<BaseResponseApi>

    /**
     * Takes a pair of profile lists and returns one list directly, not through a Flow.
     */
    suspend fun getAvatars(it: Pair<List<ProfileDomain>, List<ProfileDomain>>): List<ProfileDomain>

    suspend fun createProfile(createProfileParams: CreateProfileParams): Flow<BaseResponseApi>

    suspend fun getAccountInfo(): Flow<AccountInfo>

    suspend fun deleteAccount(): Flow<BaseResponseApi>

    /**
     * Returns Unit, so no result is handed back to the caller.
     */
    suspend fun getProfileIpStatus()
}
