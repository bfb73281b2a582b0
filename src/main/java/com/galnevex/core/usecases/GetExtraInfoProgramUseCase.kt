/*
 * Loads a channel asset for an external id, a channel and an optional start date, always passing
 * true as the fourth argument. Null emissions are dropped, and any attached program is run through
 * the catch-up check and stored back on the asset.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetExtraInfoProgramUseCase(
    private val extraInfoRepository: ExtraInfoRepository,
    private val validateProgramCatchUp: ValidateProgramCatchUp
) : FlowUseCase<IAsset, GetExtraInfoProgramUseCase.Params>() {

    /**
     * Only externalId is required; startDate defaults to null and, like a null channelId, is
     * passed on unchanged.
     */
    data class Params(
        val externalId: String,
        val channelId: String?,
        val startDate: Long? = null
    )

    override suspend fun execute(params: GetExtraInfoProgramUseCase.Params): Flow<IAsset> =
        extraInfoRepository.getChannel(params.externalId, params.channelId, params.startDate, true).filterNotNull().map { asset ->
            asset.program?.let { asset.program = validateProgramCatchUp.checkProgramAvailability(it, asset as? AssetLive) }
            asset
        }
}
