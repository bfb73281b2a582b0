package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.pagination.PaginationRange

/**
 * Representation of the request to retrieve the [Category] list.
 * @property [pagination] Information about pagination range.
 * @property [section] Type of section.
 * @property [externalId] ID of the [ChannelCategory] associated to the channels retrieved. Optional.
 * @property [isFilterOperation] Flag to indicate if is a filter operation.
 * @property [parentId] Parent id.
 */
data class CategoryParams(

        var pagination: PaginationRange?,
        var section: MenuSectionTypes = MenuSectionTypes.VOD,
        var filters: MosaicFilter? = null,
        var defaultFilters: MosaicFilter? = null,
        var externalId: String? = null,
        var isFilterOperation: Boolean = false,
        var parentId: String? = null
)
