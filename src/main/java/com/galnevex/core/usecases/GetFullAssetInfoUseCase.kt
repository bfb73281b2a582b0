/*
 * Builds one asset from two repository flows, the channel asset and its EPG program, filling in
 * times and recording fields. In program mode, the combined asset's vod and live parts are linked
 * to that program. Otherwise, the result is a vod copy with the merged fields.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.CombinedAsset
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * UseCase for retrieving the full asset info
 *
 * This UseCase combines the current channel asset with its EPG program
 */
class GetFullAssetInfoUseCase(private val extraInfoRepository: ExtraInfoRepository) :
    FlowUseCase<IAsset, ExtraInfoEventParams>() {

    override suspend fun execute(params: ExtraInfoEventParams): Flow<IAsset> {
        // The combine transform first runs once both flows have emitted, then runs again on every
        // later emission from either flow.
        return combine(
            extraInfoRepository.getChannel(
                params.externalId,
                params.channelId,
                params.startDate,
                params.isProgram
            ).filterNotNull(),
            extraInfoRepository.getProgramAssetEpg(
                params.externalId,
                "",
                params.startDate ?: 0L
            ).filterNotNull()
        ) { asset, program ->
            val start =
                if (program.start != 0L) program.start else asset.startDate ?: 0L
            // Program times win unless they are 0. For example, program start 0 with asset start
            // 1000 gives 1000, and if both are 0 or null the result is 0.
            val end =
                if (program.end != 0L) program.end else asset.endDate ?: 0L
            // Missing recording fields become empty strings, so the copies below never receive
            // null.
            val recordingStatus = program.recordingStatus ?: ""
            val recordingId = program.recordingId ?: ""
            val recordingItemId = program.recordingItemId ?: ""
            // Only an explicit true takes this branch. Null or false means the asset is expected
            // to be an AssetVod.
            if (params.isProgram == true) {
                val assetCombined = asset as CombinedAsset
                asset.vodAsset = asset.vodAsset.copy(
                    startDate = start,
                    endDate = end,
                    recordingStatus = recordingStatus,
                    recordingId = recordingId,
                    recordingItemId = recordingItemId
                )
                // This runs after the vodAsset copy above, so the vod part keeps the merged times
                // while the program takes the asset's own dates.
                program.let {
                    it.start = asset.startDate ?: 0L
                    it.end = asset.endDate ?: 0L
                    it.initializeProgramType()
                }
                val liveAsset = assetCombined.liveAsset
                program.imageResources = assetCombined.vodAsset.images

                program.channelId = assetCombined.liveAsset.idAsset
                // The live asset gets this program as its only event and shares the vod images.
                liveAsset.let {
                    it.events = listOf(program)
                    it.program = program
                    it.imageResources = assetCombined.vodAsset.images
                    it.assetExternalId = liveAsset.idAsset
                    it.isProgram = params.isProgram
                }
                assetCombined
            } else {
                // A new AssetVod is returned, so this branch leaves the asset from the repository
                // flow unchanged.
                val assetVod = asset as AssetVod
                assetVod.copy(
                    startDate = start,
                    endDate = end,
                    recordingStatus = recordingStatus,
                    recordingId = recordingId,
                    recordingItemId = recordingItemId
                )
            }
        }
    }

}
