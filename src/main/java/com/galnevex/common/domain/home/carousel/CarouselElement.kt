package com.galnevex.common.domain.home.carousel

import java.io.Serializable

/**
 * A slide of the home carousel: its picture and where it leads.
 */
data class CarouselElement(
    val id: String = "",
    val title: String = "",
    val uri: String = "",
    val deepLinkUrl: String? = null
) : Serializable
