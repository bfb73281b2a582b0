/*
 * Deletes the profile described by DeleteProfileParams through the profile repository and emits
 * the API response.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.DeleteProfileParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow

class DeleteProfileUseCase(
    private val profileRepository: ProfileRepository
) : FlowUseCase<BaseResponseApi, DeleteProfileParams>() {

    /**
     * The params go out unchanged, and the response is not checked here; callers read the
     * BaseResponseApi.
     */
    override suspend fun execute(params: DeleteProfileParams): Flow<BaseResponseApi> =
        profileRepository.deleteProfile(params)
}
