/*
 * Resets the client's cached state by returning filter and store preferences to defaults, then
 * clearing each repository's stored data one after another. All work runs inside execute before
 * any flow is returned, so the returned flow only signals completion.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import com.galnevex.network.cloud.repository.CarouselRepository
import com.galnevex.network.cloud.repository.CategoryRepository
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.RailsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

class ResetCacheUseCase(
    private val channelRepository: ChannelRepository,
    private val carouselRepository: CarouselRepository,
    private val categoryRepository: CategoryRepository,
    private val programRepository: ProgramRepository,
    private val railsRepository: RailsRepository,
    private val preferenceService: PreferenceService,
    private val blocksElementsRepository: BlocksElementsRepository,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : FlowUseCase<Unit, Unit>() {
    override suspend fun execute(params: Unit): Flow<Unit> {
        // Live and EPG filters are wiped only when the client configuration does not keep the EPG
        // filter choice across resets.
        if (!clientConfigurationProvider.persistsEpgFilterSelection()) {
            preferenceService.savePreference("LIVE_FILTER", null)
            preferenceService.savePreference("EPG_FILTER", null)
        }
        preferenceService.savePreference("STORE_MODE_IS_ACTIVE", false)
        preferenceService.removePreference("STORE_NAME")
        // The VOD filter position is stored as the string "0", not as a number.
        preferenceService.savePreference("last_active_filter_vod_pos", "0")
        // firstOrNull suspends until the clear flow emits its first value or completes, so the
        // next step starts only after that.
        carouselRepository.clearAll().firstOrNull()
        programRepository.clearAll().firstOrNull()
        railsRepository.removeRails()
        channelRepository.removeAllChannelsSubscribed()
        channelRepository.removeAllChannels()
        channelRepository.removeAllChannelsForPlayer().firstOrNull()
        categoryRepository.clearAll().firstOrNull()
        blocksElementsRepository.clearAll().firstOrNull()
        return flowOf(Unit)
    }

}
