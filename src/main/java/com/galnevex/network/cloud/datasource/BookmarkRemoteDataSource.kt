/*
 * Declares the remote bookmark operations: fetching one or several bookmarks, saving one, and
 * resolving a series' next or last-watched episode. Every method suspends and then returns a Flow,
 * so callers need a coroutine and must still collect the result to receive data.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.common.domain.bookmark.Bookmark
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.media.AbstractMediaElement
import kotlinx.coroutines.flow.Flow

interface BookmarkRemoteDataSource {
    suspend fun getBookmarks(bookmarkIds: List<String>) : Flow<List<Bookmark>>
    suspend fun getBookmark(bookmarkId:String, language:String) : Flow<Bookmark>
    suspend fun doBookmark(bookmark:BookmarkAssetParams) : Flow<BaseResponseApi>
    suspend fun getNextEpisode(episodeId: String) : Flow<List<IAsset>>
    suspend fun getLastWatchedEpisode(seriesId: String) : Flow<AbstractMediaElement>
}
