/*
 * Hands the whole asset list to updateChannelsForPlayer, then returns only the AssetLive entries
 * in their original order.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset

internal fun ChannelRepositoryImpl.fetchRemoteForPlayer(list: List<IAsset>): List<AssetLive> {
    updateChannelsForPlayer(list)
    return list.filterIsInstance<AssetLive>()
}
