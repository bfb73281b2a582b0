package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.search.SearchInputElement
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun getTrendingRailElements(uri: String?): Flow<List<IAsset>>

    suspend fun setSearchHistoryElement(element: SearchInputElement)

    suspend fun removeAllSearchHistory(profileId: String)
}
