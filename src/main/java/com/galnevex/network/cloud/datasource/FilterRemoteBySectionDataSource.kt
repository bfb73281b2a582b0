/*
 * Declares the call that lists EPG filters for a given filter type.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.channel.EpgFilter
import kotlinx.coroutines.flow.Flow

interface FilterRemoteBySectionDataSource {
    suspend fun getFilters(filterType: String): Flow<List<EpgFilter>>
}
