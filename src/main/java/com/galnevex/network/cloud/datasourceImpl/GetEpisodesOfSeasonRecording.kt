/*
 * Links each recorded program to its channel, turns the programs into media elements that keep a
 * reference to their program, then applies bookmarks to those elements through
 * seasonBookmarkMapper.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.collect

internal suspend fun ChannelRepositoryImpl.getEpisodesOfSeasonRecording(
    response: List<DvrProgram>,
    channelRecordings: List<AssetLive>
): List<AbstractMediaElement> {
    // Each program takes the first matching channel as selectedAsset; a program with no match
    // keeps its previous value.
    response.forEach { program ->
        // Ids containing '-' are matched by the part before the first '-'
        channelRecordings.find { channel ->
            channel.id?.let {
                if (it.contains("-")) it.split("-").firstOrNull()
                else it
            } == program.channelId
        }?.let { program.selectedAsset = it }
    }
    // map keeps the order of response, so response[index] is always the program that produced the
    // element at that index.
    val mediaElements = response.map { it.toAbstractMediaElement(client = Client.MEDIAKIND,
        "VOD") }.apply {
        forEachIndexed { index, abstractMediaElement ->
            abstractMediaElement.recordingProgram = response[index]
        }
    }
    try {
        // An element with a null or empty id is looked up by its externalAssetId instead.
        bookmarkRepository.getBookmarks(mediaElements.map {
            it.id.ifNullOrEmptyDefault(it.externalAssetId)
        }).flowFlatMap<_, Any?>(seasonBookmarkMapper(mediaElements)).collect()
    }catch (e: Exception){
        // Bookmark lookup failures leave the elements unchanged
    }
    return mediaElements
}
