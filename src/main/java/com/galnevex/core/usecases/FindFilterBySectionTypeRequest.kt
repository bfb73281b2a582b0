package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.EpgFilter

/** Asks for the filters of a section type and picks the one named by filter, by id or by name (an empty filter: the first). */
data class FindFilterBySectionTypeRequest(val filterType: String, val filter: String) {
    val findFilterBySectionTypeMapper: (List<EpgFilter>) -> EpgFilter = { filters ->
        filters.first { filter.isEmpty() || it.id == filter || it.name == filter }
    }
}
