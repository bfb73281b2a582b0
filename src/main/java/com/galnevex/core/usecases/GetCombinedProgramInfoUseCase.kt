package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.event.ExtraInfoEventParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetCombinedProgramInfoUseCase(
    private val extraInfoRepository: ExtraInfoRepository,
    private val channelRepository: ChannelRepository,
    private val programRepository: ProgramRepository
) : FlowUseCase<IAsset, ExtraInfoEventParams>() {

    override suspend fun execute(params: ExtraInfoEventParams): Flow<IAsset> =
        extraInfoRepository.getChannel(params.eventId.orEmpty(), params.channelId, params.startDate, true).filterNotNull()
}
