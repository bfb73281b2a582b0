package com.galnevex.common.domain.dvr

/**
 * The recordings of one state, shown as one rail.
 */
data class DvrRail(
    val type: DvrType,
    val programs: List<DvrProgram>
)
