package com.galnevex.common.domain.dvr

/**
 * What to do once every recording of a series is deleted (set by the series page).
 */
object SeriesHelper {
    lateinit var allSeriesDeleted: () -> Unit

    fun isInitialized(): Boolean = ::allSeriesDeleted.isInitialized
}
