/*
 * Declares reading the EPG filters as a Flow and saving the section items they are built from.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.section.SectionItem
import kotlinx.coroutines.flow.Flow
import com.galnevex.common.domain.channel.EpgFilter

interface EpgFilterInterface {
    suspend fun getFilter(): Flow<List<EpgFilter>?>

    fun saveFilters(filters: List<SectionItem>)
}
