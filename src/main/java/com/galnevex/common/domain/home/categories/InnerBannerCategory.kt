package com.galnevex.common.domain.home.categories

/**
 * A banner inside a page; without its own address it loads the one its deep link gives.
 */
class InnerBannerCategory(
    id: String = "",
    title: String = "",
    uri: String = "",
    val deepLinkUri: String = ""
) : Category(id, title, uri, emptyList(), emptyList(), mutableListOf(), type = "BANNER")
