/*
 * Declares bookmark reads and writes plus episode lookups for series. Every call suspends and then
 * returns a Flow, so the caller needs a coroutine both to start the call and to collect the
 * result.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.common.domain.bookmark.Bookmark
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.media.AbstractMediaElement
import kotlinx.coroutines.flow.Flow

interface BookmarkRepository {
  suspend fun getLastWatchedEpisode(seriesId: String): Flow<AbstractMediaElement?>

  suspend fun doBookmark(bookmark: BookmarkAssetParams): Flow<BaseResponseApi>

  suspend fun getBookmark(bookmarkId: String, language: String): Flow<Bookmark?>

  /**
   * List elements are nullable, so callers must handle null entries before use.
   */
  suspend fun getBookmarks(bookmarkIds: List<String>): Flow<List<Bookmark?>>
  suspend fun getNextEpisode(episodeId: String): Flow<List<IAsset?>>
}
