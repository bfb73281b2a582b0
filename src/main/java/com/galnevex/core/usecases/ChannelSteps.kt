package com.galnevex.core.usecases

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.ChannelFilter
import com.galnevex.common.domain.media.AbstractMediaElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Keeps only the channels the filter includes by id; an empty includes list keeps them all. */
internal fun channelStep2(params: ChannelFilter): suspend (List<AssetLive>) -> Flow<List<AssetLive>> = { channels ->
    flowOf(if (params.includes.isEmpty()) channels else channels.filter { it.idAsset in params.includes })
}

/** Leaves out the channels the filter excludes by id. */
internal fun channelStep3(params: ChannelFilter): suspend (List<AssetLive>) -> Flow<List<AssetLive>> = { channels ->
    flowOf(channels.filter { it.idAsset !in params.excludes })
}

/** Ghost channels stay only in the settings section or when the filter asks for them. */
internal fun channelStep4(params: ChannelFilter): suspend (List<AssetLive>) -> Flow<List<AssetLive>> = { channels ->
    flowOf(
        if (params.isSettingSection || params.getGhostFilterStatus()) channels
        else channels.filter { it.isGhostChannel != true }
    )
}

/** The subscribed channels that the package holds (matched by id or external id), as media elements. */
internal fun channelsOfPackageCombiner(): suspend (List<BlockElement>, List<AssetLive>) -> List<AbstractMediaElement> =
    { packageChannels, subscribed ->
        val ids = packageChannels.flatMap { listOf(it.id, it.externalId) }.filter { it.isNotEmpty() }.toSet()
        subscribed.filter { it.idAsset in ids }.map { channel ->
            AbstractMediaElement(
                title = channel.titleAsset,
                id = channel.idAsset,
                images = channel.imageResources,
                status = channel.assetStatus,
                liveAssetId = channel.idAsset,
                isLive = true,
                channelNumber = channel.getDial().toString(),
                channelDial = channel.getDial()
            )
        }
    }
