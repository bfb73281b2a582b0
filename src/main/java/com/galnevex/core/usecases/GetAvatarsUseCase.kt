package com.galnevex.core.usecases

import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.network.cloud.repository.ProfileRepository

/** The avatars that no existing profile uses: params is (profiles, all avatars). */
class GetAvatarsUseCase(private val profileRepository: ProfileRepository) {

    suspend fun execute(params: Pair<List<ProfileDomain>, List<ProfileDomain>>): List<ProfileDomain> =
        profileRepository.getAvatars(params)
}
