/*
 * Bookmarks an asset by handing its parameters straight to the bookmark repository and returning
 * that repository's response flow unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BookmarkRepository

import kotlinx.coroutines.flow.Flow

class DoBookmarkUseCase(
    private val bookmarkRepository: BookmarkRepository
): FlowUseCase<BaseResponseApi, BookmarkAssetParams>() {

    override suspend fun execute(params: BookmarkAssetParams): Flow<BaseResponseApi> {
           // The flow is returned as-is, so its emissions, errors and timing all come from the
           // repository, with no mapping in between.
           return bookmarkRepository.doBookmark(params)
    }

}
