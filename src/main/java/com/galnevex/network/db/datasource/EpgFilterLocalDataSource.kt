/*
 * Stores the filter section items as Gson JSON under one preference key and rebuilds EPG filters
 * from them on each read.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.section.SectionItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The EPG filters of the CMS menu as last read, kept on the device; null until first saved.
 */
class EpgFilterLocalDataSource(private val preferenceService: PreferenceService) : EpgFilterInterface {

    override suspend fun getFilter(): Flow<List<EpgFilter>?> {
        // A missing, empty or unparseable value gives null, so the Flow emits null instead of
        // throwing.
        val stored = preferenceService.getPreference(KEY)?.takeIf { it.isNotEmpty() }?.let {
            runCatching { Gson().fromJson<List<SectionItem>>(it, object : TypeToken<List<SectionItem>>() {}.type) }.getOrNull()
        }
        // flowOf emits the current value once; a later saveFilters does not reach a Flow that was
        // already returned.
        return flowOf(stored?.map {
            // Missing fields fall back as follows: the title to its English text or empty, values
            // and name to empty, and type to FILTER.
            EpgFilter(it.id, it.title?.en.orEmpty(), it.values.orEmpty(), it.type ?: "FILTER", it.name.orEmpty())
        })
    }

    override fun saveFilters(filters: List<SectionItem>) {
        preferenceService.savePreference(KEY, Gson().toJson(filters))
    }

    private companion object {
        const val KEY = "EPG_FILTERS"
    }
}
