/*
 * Serializable rating; every field is optional, and ratingType defaults to zero.
 */
package com.galnevex.common.domain.channel

import java.io.Serializable

data class ContentRating(
    val system: String? = null,
    val value: String? = null,
    val id: String? = null,
    val ratingType: Int = 0
) : Serializable
