package com.galnevex.common.domain.channel

import java.io.Serializable

data class MediaFiles(
    val definition: String? = null,
    val url: String? = null
) : Serializable
