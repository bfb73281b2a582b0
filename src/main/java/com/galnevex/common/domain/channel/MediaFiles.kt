package com.galnevex.common.domain.channel

import java.io.Serializable

data class MediaFiles(
    val definition: String? = null,
    val url: String? = null,
    val subtitles: List<Track>? = null,
    val dubbing: List<Track>? = null
) : Serializable {

    /**
     * A subtitle or audio track of the file, by its language.
     */
    data class Track(val language: String? = null) : Serializable
}
