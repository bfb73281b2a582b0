/*
 * Saves a chosen profile and returns the profile repository's flow for it. The user status is
 * read, then the first subscriptions result is awaited, then the status is read again. If it
 * changed, all subscribed channels are removed. The profile domain and its id are then stored in
 * preferences before the repository call.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import timber.log.Timber

class SetProfileUseCase(
    private val profilesRepository: ProfileRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val channelRepository: ChannelRepository,
    private val preferenceService: PreferenceService
) : FlowUseCase<BaseResponseApi, ProfileDomain>() {
    override suspend fun execute(params: ProfileDomain): Flow<BaseResponseApi> {
        val oldValue = preferenceService.getUserStatus()
        try {
            // Only the first emitted value is awaited. An exception is logged and swallowed, so
            // the profile is still saved.
            subscriptionsRepository.getSubscriptions().first()
        } catch (e: Exception) {
            Timber.d("SetProfileUseCase subscriptions exception ${e.localizedMessage}")
        }
        if (oldValue != preferenceService.getUserStatus()) {
            channelRepository.removeAllChannelsSubscribed()
        }
        preferenceService.saveProfileDomain(params)
        preferenceService.savePreference("PROFILE_ID", params.id)
        return profilesRepository.setProfile(params)
    }
}
