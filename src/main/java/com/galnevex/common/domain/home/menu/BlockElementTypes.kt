/*
 * Maps the block type names a configuration gives to constants.
 */
package com.galnevex.common.domain.home.menu

import com.galnevex.common.domain.exceptions.UnknownTypeException

/**
 * Kinds of block of a menu page, by the type name the configuration gives them.
 */
enum class BlockElementTypes(val value: String) {
    LIST("LIST"),
    LIST_LANDED("LIST_LANDED"),
    CAROUSEL("CAROUSEL"),
    BANNER("BANNER"),
    TAG("TAG"),
    TAG_KIDS("TAG_KIDS"),
    HUBS("HUBS"),
    FILTER("FILTER"),
    SECTION("SECTION"),
    SUBSCRIPTION("SUBSCRIPTION"),
    APPS("APPS"),
    APPS_AND_GAMES("APPS_AND_GAMES"),
    EXTERNAL_APP("EXTERNAL_APP"),
    EXTERNAL_URL("EXTERNAL_URL"),
    FAVOURITES_CHANNEL("FAVOURITES_CHANNEL"),
    FAVOURITES_TAG("FAVOURITES_TAG"),
    FAVOURITES_TAG_WITH_CONTINUE_BUTTON("FAVOURITES_TAG_WITH_CONTINUE_BUTTON");

    companion object {
        /**
         * Matches ignoring case, so "carousel" gives CAROUSEL. Null or an unlisted name throws
         * UnknownTypeException, so callers must catch it or check the name first.
         */
        fun parse(value: String?): BlockElementTypes =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
                ?: throw UnknownTypeException("Unknown block type $value")
    }
}
