/*
 * Deletes the account through the profile repository. It takes no input, so the request carries no
 * identifier from this layer.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow

class DeleteAccountUseCase(
    private val profileRepository: ProfileRepository
) : FlowUseCase<BaseResponseApi, Unit>() {

    override suspend fun execute(params: Unit): Flow<BaseResponseApi> =
        profileRepository.deleteAccount()
}
