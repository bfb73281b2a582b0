/*
 * Contract for caching playable items locally, keyed by asset and type, with bulk removal.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.player.PlayableItem
import kotlinx.coroutines.flow.Flow

interface LicenseInterface {
    suspend fun getLocalLicense(asset: IAsset? = null, playableItem: PlayableItem? = null): Flow<List<PlayableItem>>
    fun updateLocalLicense(type: String, item: PlayableItem)
    fun removeAll()
}
