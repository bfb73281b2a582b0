/*
 * Declares fetches of mosaic, EPG and jump filters, each emitting a nullable list.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.channel.JumpFilter
import com.galnevex.common.domain.vod.VodFilterCategory
import kotlinx.coroutines.flow.Flow

interface IAssetFilterRepository {
  suspend fun getMosaicFilters(): Flow<List<VodFilterCategory>?>

  /**
   * Only this fetch has options: fetchAlways defaults to false and lang to null.
   */
  suspend fun getEpgFilters(
    fetchAlways: Boolean = false,
    lang: String? = null
  ): Flow<List<EpgFilter>?>

  suspend fun getJumpFilters(): Flow<List<JumpFilter>?>
}
