/*
 * Creates a profile from CreateProfileParams through the profile repository and emits the API
 * response.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.CreateProfileParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow

class CreateProfileUseCase(
    private val profileRepository: ProfileRepository
) : FlowUseCase<BaseResponseApi, CreateProfileParams>() {

    /**
     * The response is not interpreted here; callers read the BaseResponseApi themselves.
     */
    override suspend fun execute(params: CreateProfileParams): Flow<BaseResponseApi> =
        profileRepository.createProfile(params)
}
