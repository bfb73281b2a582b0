package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.network.cloud.datasource.FilterRemoteBySectionDataSource
import com.galnevex.network.cloud.datasource.ILiveFilterRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The filters of the CMS menu's EPG section: all of them for the EPG section type, else those of
 * the given type.
 */
class FilterRemoteBySectionDataSourceImpl(
    private val liveFilterRemoteDataSource: ILiveFilterRemoteDataSource
) : FilterRemoteBySectionDataSource {
    override suspend fun getFilters(filterType: String): Flow<List<EpgFilter>> =
        liveFilterRemoteDataSource.getFilters().map { filters ->
            if (filterType == MenuSectionTypes.EPG.value) filters else filters.filter { it.type == filterType }
        }
}
