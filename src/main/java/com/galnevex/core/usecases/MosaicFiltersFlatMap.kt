package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.common.domain.vod.VodFilterCategory

/** Turns each mosaic filter category into a guide filter whose values are its pivots' ids. */
class MosaicFiltersFlatMap : (List<VodFilterCategory>?) -> List<EpgFilter> {
    override fun invoke(categories: List<VodFilterCategory>?): List<EpgFilter> =
        categories.orEmpty().map { category ->
            EpgFilter(
                id = category.id,
                title = category.name.orEmpty(),
                values = category.pivots.orEmpty().mapNotNull { it.id },
                name = category.name.orEmpty()
            )
        }
}
