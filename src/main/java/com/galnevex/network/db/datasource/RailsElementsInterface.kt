/*
 * Declares a cache of asset responses keyed by url: a Flow to read one, plus operations to add,
 * clear, and remove expired entries.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.asset.AssetResponse
import kotlinx.coroutines.flow.Flow

interface RailsElementsInterface {
    fun getAssetResponseByUrl(url: String): Flow<AssetResponse?>

    fun addElement(url: String, assetResponse: AssetResponse)

    fun removeAll()

    fun removeExpired()
}
