package com.galnevex.common.domain.home.menu

/**
 * Kinds of block that the "type" extrafield of a page names.
 */
enum class ExtraFieldTypes(val value: String) {
    CAROUSEL("carousel"),
    BANNER("banner"),
    VOD_VERTICAL("vod_vertical"),
    CATEGORIES("categories")
}
