/*
 * Forwards each bookmark and episode request to the remote data source unchanged and returns its
 * Flows as they are.
 */
package com.galnevex.network.cloud.datasourceImpl

import android.util.Log

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.common.domain.bookmark.Bookmark
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.datasource.BookmarkRemoteDataSource
import com.galnevex.network.cloud.repository.BookmarkRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class BookmarkRepositoryImpl(private val remote: BookmarkRemoteDataSource) :
    BookmarkRepository {

    override suspend fun doBookmark(bookmark: BookmarkAssetParams): Flow<BaseResponseApi> {
        return remote.doBookmark(bookmark)
    }

    override suspend fun getBookmark(
        bookmarkId: String,
        language: String
    ): Flow<Bookmark?> {
        return remote.getBookmark(bookmarkId, language)
    }

    /**
     * Entries of the returned list may be null, so callers must check each one.
     */
    override suspend fun getBookmarks(bookmarkIds: List<String>): Flow<List<Bookmark?>> {
        return remote.getBookmarks(bookmarkIds)
    }

    /**
     * Only this call catches errors. An upstream error is logged under the tag Error and the flow
     * then completes normally, so collectors see no exception and may receive no list; the other
     * methods let errors reach their collectors.
     */
    override suspend fun getNextEpisode(episodeId: String): Flow<List<IAsset?>> =
        remote.getNextEpisode(episodeId).catch { cause -> Log.d("Error","${cause}") }


    override suspend fun getLastWatchedEpisode(seriesId: String): Flow<AbstractMediaElement?> {
        return remote.getLastWatchedEpisode(seriesId)
    }
}
