/*
 * Serves playable items from a local cache with a short expiry. Reads normalize the asset type,
 * look up one unexpired row and wrap the result in a single-emission flow. Writes stamp each item
 * with an expiry one minute ahead. The playableItem argument is not used by the lookup.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.network.db.dao.PlayableItemDao
import com.galnevex.network.db.model.RPlayableItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class LicenseLocalDataSource(
    private val playableItemDao: PlayableItemDao
) : LicenseInterface {

    override suspend fun getLocalLicense(asset: IAsset?, playableItem: PlayableItem?): Flow<List<PlayableItem>> {
        // Catch-up and start-over are folded into "LIVE" so they share the live cache entry, and
        // other types pass through unchanged; for example, "LIVE_START_OVER" becomes "LIVE", while
        // a null asset or null type becomes "VOD".
        val type = when (asset?.type) {
            "LIVE_CATCHUP",
            "LIVE_START_OVER" -> {
                "LIVE"
            }

            "VOD" -> {
                "VOD"
            }

            "TRAILER" -> {
                "TRAILER"
            }

            "LIVE" -> {
                "LIVE"
            }

            else -> {
                asset?.type
            }
        } ?: "VOD"
        // Without an asset, the lookup searches for an empty id.
        val records = playableItemDao.getPlayableItem(asset?.idAsset ?: "", type, DateUtils.currentDateInMillis)
        return flowOf(
            if (records == null) {
                emptyList()
            } else {
                listOf(records.toDomain())
            }
        )
    }

    override fun updateLocalLicense(type: String, item: PlayableItem) {
        // The ttl is the current time plus 60000 ms; since the query requires ttl > now, an item
        // stored at t is returned until t+60s.
        playableItemDao.insert(RPlayableItem.toBlockElementDBModel(item, type, DateUtils.currentDateInMillis + 60000))
    }

    override fun removeAll() {
        playableItemDao.deleteAll()
    }

}
