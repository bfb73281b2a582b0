/*
 * Starts a seasons-info request for an asset id with optional recording filters. It suspends until
 * AssetByValueCallback sends the asset list and closes the channel.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetSeasonsInfoUseCase
import com.galnevex.common.domain.channel.IAsset
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<IAsset>>.produceAssetByValue(id: String, recordingId: String?, recordingFilters: String?, impl: ChannelRemoteDataSourceImpl) {
    GetSeasonsInfoUseCase().invoke(id, recordingId, recordingFilters, AssetByValueCallback(this, impl))
    awaitClose()
}
