/*
 * Contract that fetches a live ad asset as a Flow, by id.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.channel.IAsset
import kotlinx.coroutines.flow.Flow

interface AdvertisingRepository {
    suspend fun getLiveAd(id: String): Flow<IAsset>
}
