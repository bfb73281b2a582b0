/*
 * Caches rail asset responses by request URL in Room. Reads return the first stored row for the
 * URL as a one-shot flow. Each write first purges expired rows and then inserts, and purging and
 * full clearing are also exposed separately.
 */
package com.galnevex.network.db.datasource

import android.util.Log
import com.galnevex.common.domain.asset.AssetResponse
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.network.db.dao.RailsDao
import com.galnevex.network.db.model.RRailModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class RailsElementsInterfaceImpl(private val railsDao: RailsDao): RailsElementsInterface {

    override fun getAssetResponseByUrl(url: String): Flow<AssetResponse?> {
        // Only the first row is used when several match the URL.
        val value = railsDao.getRail(url).firstOrNull()
        Log.d("RAILS_PERFORMANCE", "RAILS_PERFORMANCE RailsRepositoryImpl getRailByUri -> RailsElementsInterfaceImpl ttl: ${value?.ttl} url: $url")
        // When no row exists, the flow emits null rather than being empty.
        return value?.response.let {
            flowOf(it)
        }
    }

    override fun addElement(url: String, assetResponse: AssetResponse) {
        // Expired rows are purged on every insert so the table does not grow with stale entries.
        railsDao.deleteExpired(currentTimeMillis())
        railsDao.insert(RRailModel(url, assetResponse))
    }

    override fun removeAll() {
        railsDao.deleteAll()
    }

    override fun removeExpired(){
        railsDao.deleteExpired(currentTimeMillis())
    }

}
