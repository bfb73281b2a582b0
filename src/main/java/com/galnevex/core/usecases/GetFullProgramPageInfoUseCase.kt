/*
 * Builds the data for a program info page by merging a channel, its extra program details and the
 * EPG entry for one event into a ProgramInfoPageAssets. The channel and the details arrive as two
 * repository flows that are combined. For each pair, the EPG entry is fetched once, and recording
 * and channel fields are copied between the objects before the result is emitted.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.infopage.ProgramInfoPageAssets
import com.galnevex.core.utils.isPastFromNow
import com.galnevex.core.utils.toFilterString
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class GetFullProgramPageInfoUseCase(
    private val channelRepository: ChannelRepository,
    private val extraInfoRepository: ExtraInfoRepository,
    private val clientConfigurationProvider: ClientConfigurationProvider,
) : FlowUseCase<ProgramInfoPageAssets, GetFullProgramPageInfoUseCase.Params?>() {

    override suspend fun execute(params: Params?): Flow<ProgramInfoPageAssets> {
        val channelId = params!!.channelId
        // Mix content is included only on Android TV devices, and the forced ghost filter is
        // always added on top of that.
        val filter = ChannelFilter(
            isATV = clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_ANDROID_TV
        ).addForceGhostFilter()

        val channel = channelRepository.getChannelById(channelId, filter.filters.toFilterString())
        val programDetails = extraInfoRepository.getChannel(params.eventId, params.channelId).filterNotNull()

        // This block runs again for every new channel and details pair, fetching the EPG entry
        // each time and waiting only for its first value.
        val info = combine(channel, programDetails) { channel, programDetails ->
            val program = extraInfoRepository.getProgramAssetEpg(
                params.eventId,
                params.channelId,
                params.startDate
            ).filterNotNull().first()

            program.ghostChannel = channel.isGhostChannel
            program.channelNumber = channel.dial.toString()
            // Null recording fields from the EPG entry are stored on the details as empty strings.
            programDetails.recordingStatus = program.recordingStatus ?: ""
            programDetails.recordingId = program.recordingId ?: ""
            programDetails.recordingItemId = program.recordingItemId ?: ""

            // An event that isPastFromNow reports as ended, that has catch-up enabled and whose
            // channel is not pay-per-view turns the channel's asset type into LIVE_CATCHUP.
            if (program.end.isPastFromNow() && program.isCatchupEnabled && channel.isPayPerView.not()) {
                channel.typeAsset = "LIVE_CATCHUP"
            }
            channel.events = listOf(program)
            // The details must be an AssetVod at this point, or the cast throws.
            ProgramInfoPageAssets(channel, programDetails as AssetVod)
        }
        return info
    }

    data class Params(val eventId: String, val channelId: String, var startDate: Long)

}
