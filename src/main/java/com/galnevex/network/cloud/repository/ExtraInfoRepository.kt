/*
 * Declares lookups of extra detail for programs, videos, channels, folders and cast, plus a store
 * round trip and live-event selection. Most methods emit nullable values, so callers must handle a
 * null emission.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.StoreResponse
import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.media.AbstractMediaElement
import kotlinx.coroutines.flow.Flow

interface ExtraInfoRepository {
  suspend fun getProgram(externalProgramId: String, channelId: String): Flow<IAsset?>

  suspend fun getProgramAsset(externalProgramId: String, channelId: String): Flow<Program?>

  /**
   * This takes the same inputs as getProgramAsset plus a startDate as a Long.
   */
  suspend fun getProgramAssetEpg(
    externalProgramId: String,
    channelId: String,
    startDate: Long
  ): Flow<Program?>

  suspend fun getVideoInfo(externalVideoId: String): Flow<IAsset?>

  /**
   * Only externalId is required. channelId and startDate default to null and isProgram to false,
   * but isProgram is nullable, so a caller may also pass null explicitly.
   */
  suspend fun getChannel(
    externalId: String,
    channelId: String? = null,
    startDate: Long? = null,
    isProgram: Boolean? = false
  ): Flow<IAsset?>

  suspend fun getFolderInfo(folderId: String): Flow<String?>

  suspend fun getFolder(firstCategoryExternalId: String, externalId: String): Flow<IAsset?>

  /**
   * Elements of the emitted list are nullable, so one list can mix found and missing videos.
   */
  suspend fun getExtendedVideos(externalVideoIds: List<String>): Flow<List<IAsset?>>

  suspend fun getCastAndCrew(externalId: String): Flow<List<CastInfoItem>?>

  suspend fun getExtendedProgram(asset: IAsset): Flow<IAsset?>

  /**
   * setStore takes a media element and backFromStore takes no arguments, so any link between the
   * two calls has to be kept by the implementation.
   */
  suspend fun setStore(store: AbstractMediaElement): Flow<Boolean?>

  suspend fun backFromStore(): Flow<StoreResponse?>

  /** The channel with the event eventId as the one it shows. */
  suspend fun getLiveEvent(channel: AssetLive, eventId: String): Flow<AssetLive>
}
