package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.EpgFilter

/**
 * Builds the filter that leads the guide's filter list: the live channels, with the screen's filter key [type] as
 * its id. It is the one selected at first (the guide starts on the first selected filter), and its name is the one
 * that GetLiveFiltersUseCase saves as the screen's default and the channel filter reads. [fetchAlways] is the
 * caller's refresh flag; the filter is the same either way.
 */
object EpgFilterByContentTypeBuilder {

    private const val LIVE_CHANNELS = "LIVE_CHANNELS"

    fun build(type: String, fetchAlways: Boolean): EpgFilter =
        EpgFilter(id = type, title = "Live channels", type = "FILTER", name = LIVE_CHANNELS, selected = true)
}
