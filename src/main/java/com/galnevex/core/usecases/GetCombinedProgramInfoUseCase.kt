/*
 * Builds one CombinedProgramInfo in a cold flow that emits once. The extra-info repository
 * supplies the asset and its EPG entry, and the program repository supplies upcoming airings. The
 * channel repository is read only when an airing needs a logo. The calls run one after another,
 * and each takes the first value of its flow.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.CombinedAsset
import com.galnevex.common.domain.channel.CombinedProgramInfo
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * The details of an EPG event: its VOD data, its recording state (from the EPG entry) and the
 * upcoming airings of the same event, or of its series, with the channel's logo where they lack one.
 */
class GetCombinedProgramInfoUseCase(
    private val extraInfoRepository: ExtraInfoRepository,
    private val channelRepository: ChannelRepository,
    private val programRepository: ProgramRepository
) : FlowUseCase<CombinedProgramInfo, ExtraInfoEventParams>() {

    override suspend fun execute(params: ExtraInfoEventParams): Flow<CombinedProgramInfo> = flow {
        // A null channel id becomes an empty string, which later skips the logo lookup.
        val channelId = params.channelId.orEmpty()
        // The asset is required: first() after filterNotNull() waits for a non-null value and
        // throws NoSuchElementException if the flow completes without one, so nothing is emitted.
        val asset = extraInfoRepository.getChannel(params.externalId, channelId, params.startDate, true)
            .filterNotNull().first()
        // A combined asset gives its VOD part and a plain AssetVod is used as is; any other asset
        // leaves assetVod null.
        val assetVod = (asset as? CombinedAsset)?.vodAsset ?: asset as? AssetVod
        // A missing start date is sent as 0; an empty EPG flow gives a null program.
        val program = extraInfoRepository.getProgramAssetEpg(params.externalId, channelId, params.startDate ?: 0L)
            .firstOrNull()
        // Only an EPG entry with a non-empty recording id yields a recorded value, built on
        // assetVod.copy() or, without a VOD asset, on a new AssetVod.
        val recorded = program?.takeIf { !it.recordingId.isNullOrEmpty() }?.let {
            (assetVod?.copy() ?: AssetVod()).apply {
                setRecordingStatus(it.recordingStatus.orEmpty())
                setRecordingId(it.recordingId.orEmpty())
                setRecordingItemId(it.recordingItemId.orEmpty())
            }
        }
        val seriesId = program?.seriesId
        // A null or empty series id falls back to the event's external id with the flag false; a
        // null result becomes an empty list.
        val upcoming = programRepository.getUpcomingEvents(
            if (seriesId.isNullOrEmpty()) params.externalId else seriesId,
            !seriesId.isNullOrEmpty()
        ).firstOrNull().orEmpty()
        // The airings are changed in place, so the emitted list carries the filled logos; a null
        // or empty channel logo leaves them as they were.
        if (upcoming.any { it.imageResources.channelLogoImage.isEmpty() } && channelId.isNotEmpty()) {
            val logo = channelRepository.getChannelById(channelId, "").firstOrNull()?.imageResources?.channelLogoImage
            if (!logo.isNullOrEmpty()) {
                upcoming.filter { it.imageResources.channelLogoImage.isEmpty() }
                    .forEach { it.imageResources.channelLogoImage = logo }
            }
        }
        emit(CombinedProgramInfo(assetVod, recorded, upcoming))
    }
}
