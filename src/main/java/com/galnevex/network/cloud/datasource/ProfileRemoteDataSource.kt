/*
 * Declares profile and account calls: list, select, update, delete and create profiles, read or
 * delete the account, and read the profile IP status.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.common.domain.login.CreateProfileParams
import com.galnevex.common.domain.login.DeleteProfileParams
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.ProfileIpStatus
import com.galnevex.common.domain.login.UpdateProfileParams
import kotlinx.coroutines.flow.Flow

interface ProfileRemoteDataSource {
    suspend fun getProfilesList(): Flow<List<ProfileDomain>>

    /**
     * These Flow-returning functions are not suspend, so they can be called outside a coroutine,
     * though collecting the flow still needs one.
     */
    fun setProfile(profileDomain: ProfileDomain): Flow<BaseResponseApi>

    fun updateProfile(updateProfileParams: UpdateProfileParams): Flow<BaseResponseApi>

    fun deleteProfile(deleteProfileParams: DeleteProfileParams): Flow<BaseResponseApi>

    fun createProfile(createProfileParams: CreateProfileParams): Flow<BaseResponseApi>

    fun getAccountInfo(): Flow<AccountInfo>

    fun deleteAccount(): Flow<BaseResponseApi>

    suspend fun getProfileIpStatus(): Flow<ProfileIpStatus>
}
