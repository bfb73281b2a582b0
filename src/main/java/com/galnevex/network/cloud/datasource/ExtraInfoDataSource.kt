/*
 * Declares remote lookups that enrich assets: videos, folders, channels, programs, cast and crew,
 * store hand-off, and extended program or video details. Most methods return a Flow to be
 * collected. getExternalProgram instead returns a nullable Program directly from the suspend call.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.api.StoreResponse
import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.media.AbstractMediaElement
import kotlinx.coroutines.flow.Flow

interface ExtraInfoDataSource {
    suspend fun getVideoInfo(externalVideoId: String) : Flow<IAsset?>
    suspend fun getFolderInfo(folderId: String): Flow<String?>
    /**
     * isProgram is nullable with a false default. Kotlin forbids overrides from redeclaring
     * defaults, so every implementation receives this one.
     */
    suspend fun getChannel(
            externalId: String,
            channelId: String,
            startDate: Long?,
            isProgram: Boolean? = false
    ): Flow<IAsset>

    suspend fun getProgram(
            externalProgramId: String,
            channelId: String,
            channelPPV: Boolean
    ) : Flow<IAsset>

    suspend fun getFolder(
            firstCategoryExternalId: String,
            externalId: String
    ): Flow<IAsset>

    suspend fun getExternalProgram(
        externalProgramId: String,
        channelId: String,
        channelPPV: Boolean,
        startDate:Long?=null,
    ): Program?

    suspend fun getCastAndCrew(externalId: String): Flow<List<CastInfoItem>?>
    suspend fun setStore(store: AbstractMediaElement): Flow<Boolean?>
    suspend fun backFromStore(): Flow<StoreResponse?>
    suspend fun getExtendedProgram(asset:IAsset): Flow<IAsset>
    suspend fun getExtendedVideos(externalVideoIds:List<String>): Flow<List<IAsset>>
}
