/*
 * Saves a playback position by bookmarking the asset through the bookmark repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.asset.BookmarkAssetParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BookmarkRepository
import kotlinx.coroutines.flow.Flow

class SetRecordingPositionUseCase(
    private val bookmarkRepository: BookmarkRepository
) : FlowUseCase<BaseResponseApi, BookmarkAssetParams>() {

    /**
     * The params go to the general doBookmark call, and nothing here checks that the asset is a
     * recording.
     */
    override suspend fun execute(params: BookmarkAssetParams): Flow<BaseResponseApi> =
        bookmarkRepository.doBookmark(params)
}
