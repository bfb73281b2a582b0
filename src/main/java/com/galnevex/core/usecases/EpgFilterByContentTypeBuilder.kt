package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.EpgFilter

/**
 * Builds the filter that narrows the guide to one content type; it always leads the filter list and is the one
 * selected at first (the guide starts on the first selected filter). [fetchAlways] is the caller's refresh flag.
 */
object EpgFilterByContentTypeBuilder {

    private const val CONTENT_TYPE = "CONTENT_TYPE"

    fun build(type: String, fetchAlways: Boolean): EpgFilter =
        EpgFilter(id = type, title = type, values = listOf(type), type = CONTENT_TYPE, name = type, selected = true)
}
