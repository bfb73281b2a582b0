/*
 * Returns the advertising repository's flow of live ad assets for the given string unchanged, with
 * no filtering.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.AdvertisingRepository
import kotlinx.coroutines.flow.Flow

class GetLiveAdUseCase(
    private val advertisingRepository: AdvertisingRepository
) : FlowUseCase<IAsset, String>() {

    override suspend fun execute(params: String): Flow<IAsset> =
        advertisingRepository.getLiveAd(params)
}
