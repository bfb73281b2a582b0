package com.galnevex.common.domain.cast

import java.io.Serializable

/**
 * A member of the cast or crew of a title.
 */
data class CastInfoItem(
    val castExternalId: String,
    val castName: String,
    val role: String? = null,
    val imageUrl: String? = null
) : Serializable
