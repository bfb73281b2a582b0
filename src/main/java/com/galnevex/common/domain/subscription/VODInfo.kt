package com.galnevex.common.domain.subscription

import java.io.Serializable

/**
 * A title on sale (rent or buy), with its price.
 */
data class VODInfo(
    val id: String = "",
    val title: String = "",
    val offerId: String? = null,
    val price: Double? = null,
    val currency: String? = null
) : Serializable
