/*
 * Declares how playback licenses are obtained for VOD, trailers and live content, each yielding a
 * PlayableItem through a Flow. Live requests must also pass a PayPerViewRepository, while the
 * asset and any existing PlayableItem stay optional.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.network.cloud.repository.PayPerViewRepository
import kotlinx.coroutines.flow.Flow

interface LicenseRemoteDataSource {
    suspend fun obtainVodLicense(asset: IAsset? = null) : Flow<PlayableItem>
    suspend fun obtainTrailerLicense(asset: IAsset? = null) : Flow<PlayableItem>
    suspend fun obtainLiveLicense(
            asset: IAsset? = null,
            playableItem: PlayableItem? = null,
            payPerViewRepository: PayPerViewRepository
    ) : Flow<PlayableItem>
}
