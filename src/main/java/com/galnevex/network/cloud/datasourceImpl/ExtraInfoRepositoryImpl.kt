/*
 * Forwards detail requests to the remote source. The only local step reads a channel from the
 * local store to pass its pay-per-view flag with program requests. getLiveEvent fetches a program
 * and sets it on the channel given.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.api.StoreResponse
import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.datasource.ExtraInfoDataSource
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.db.datasource.ChannelLocalInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The details of programs, videos, folders and channels, from the remote source; a program is
 * asked for as pay-per-view when its channel, as stored, is one.
 */
class ExtraInfoRepositoryImpl(
    private val remote: ExtraInfoDataSource,
    private val localChannels: ChannelLocalInterface
) : ExtraInfoRepository {

    /**
     * Looks up the stored channel on every call; no result is kept.
     */
    private fun isPayPerView(channelId: String) = localChannels.findChannelById(channelId).getIsPayPerView()

    /**
     * Here the flag is read when the method is called, before any flow exists.
     */
    override suspend fun getProgram(externalProgramId: String, channelId: String): Flow<IAsset?> =
        remote.getProgram(externalProgramId, channelId, isPayPerView(channelId))

    /**
     * Here the lookup and request run only when the flow is collected, once per collection.
     */
    override suspend fun getProgramAsset(externalProgramId: String, channelId: String): Flow<Program?> = flow {
        emit(remote.getExternalProgram(externalProgramId, channelId, isPayPerView(channelId)))
    }

    /**
     * startDate is passed to the remote call as given; the other program methods send none.
     */
    override suspend fun getProgramAssetEpg(externalProgramId: String, channelId: String, startDate: Long): Flow<Program?> = flow {
        emit(remote.getExternalProgram(externalProgramId, channelId, isPayPerView(channelId), startDate))
    }

    override suspend fun getVideoInfo(externalVideoId: String): Flow<IAsset?> = remote.getVideoInfo(externalVideoId)

    /**
     * A null channelId is sent as an empty string.
     */
    override suspend fun getChannel(externalId: String, channelId: String?, startDate: Long?, isProgram: Boolean?): Flow<IAsset?> =
        remote.getChannel(externalId, channelId.orEmpty(), startDate, isProgram)

    override suspend fun getFolderInfo(folderId: String): Flow<String?> = remote.getFolderInfo(folderId)

    override suspend fun getFolder(firstCategoryExternalId: String, externalId: String): Flow<IAsset?> =
        remote.getFolder(firstCategoryExternalId, externalId)

    override suspend fun getExtendedVideos(externalVideoIds: List<String>): Flow<List<IAsset?>> =
        remote.getExtendedVideos(externalVideoIds)

    override suspend fun getCastAndCrew(externalId: String): Flow<List<CastInfoItem>?> = remote.getCastAndCrew(externalId)

    override suspend fun getExtendedProgram(asset: IAsset): Flow<IAsset?> = remote.getExtendedProgram(asset)

    /**
     * setStore and backFromStore forward the remote result as is.
     */
    override suspend fun setStore(store: AbstractMediaElement): Flow<Boolean?> = remote.setStore(store)

    override suspend fun backFromStore(): Flow<StoreResponse?> = remote.backFromStore()

    /**
     * Uses the channel's own id and flag rather than a store lookup, changes the given channel in
     * place and emits that same object.
     */
    override suspend fun getLiveEvent(channel: AssetLive, eventId: String): Flow<AssetLive> = flow {
        val program = remote.getExternalProgram(eventId, channel.idAsset.orEmpty(), channel.getIsPayPerView())
        channel.setProgram(program)
        emit(channel)
    }
}
