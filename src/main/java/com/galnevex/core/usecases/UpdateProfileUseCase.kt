/*
 * Sends a profile update for the selected user and, when the paired flag is true, first removes
 * locally held rails, channels and subscribed channels. The returned flow is the repository's
 * update response.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.UpdateProfileParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.cloud.repository.RailsRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use Case encargado de realizar la modificacion del profile del usuario seleccionado.
 */
class UpdateProfileUseCase(
        private val profilesRepository: ProfileRepository,
        private val railsRepository: RailsRepository,
        private val channelRepository: ChannelRepository
) : FlowUseCase<BaseResponseApi, Pair<UpdateProfileParams, Boolean>>() {
    override suspend fun execute(params: Pair<UpdateProfileParams, Boolean>): Flow<BaseResponseApi> {
        // The removals run inside execute, before the update flow is even returned, so they are
        // not undone if the update later fails.
        if (params.second) {
            railsRepository.removeRails()
            channelRepository.removeAllChannels()
            channelRepository.removeAllChannelsSubscribed()
        }

        return profilesRepository.updateProfile(params.first)
    }
}
