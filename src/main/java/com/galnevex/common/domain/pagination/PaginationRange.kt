package com.galnevex.common.domain.pagination

import java.io.Serializable

/**
 * A page of a list: from is the first index and count the number of items. It is given either as
 * start and end (end excluded) or as offset and limit.
 */
class PaginationRange(
    start: Int? = null,
    end: Int? = null,
    offset: Int? = null,
    limit: Int? = null,
    val enablePagination: Boolean = true
) : Serializable {
    val from: Int = offset ?: start ?: 0
    val count: Int = limit ?: ((end ?: from) - (start ?: from)).coerceAtLeast(0)
}
