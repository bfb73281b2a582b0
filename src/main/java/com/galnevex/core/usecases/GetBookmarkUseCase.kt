/*
 * Looks up a bookmark by id and language, emitting only the non-null results that the repository
 * flow produces.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.common.domain.bookmark.Bookmark
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BookmarkRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Use case that retrieves a bookmark item. It returns a flow with the bookmark content.
 */
class GetBookmarkUseCase(
    private val bookmarkRepository: BookmarkRepository
) : FlowUseCase<Bookmark, BookmarkAssetParams>() {

    override suspend fun execute(params: BookmarkAssetParams): Flow<Bookmark> {
        // A trailing "_S" is cut before the lookup, so "abc_S" and "abc" reach the repository as
        // the same id.
        val id = if (params.bookmarkId.endsWith("_S")) {
            params.bookmarkId.dropLast(2)
        } else {
            params.bookmarkId
        }
        return bookmarkRepository.getBookmark(id, params.language).filterNotNull()
    }
}
