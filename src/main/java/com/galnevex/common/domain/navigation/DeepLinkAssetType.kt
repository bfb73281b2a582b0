/*
 * Maps incoming type names to deep-link asset categories, each holding its display label.
 */
package com.galnevex.common.domain.navigation

enum class DeepLinkAssetType(val value: String) {
    MOVIE("Movie"),
    SERIES("Series"),
    EPISODE("Episode"),
    SEASON("Season"),
    PACKAGE("Package"),
    PROGRAM("Program"),
    LIVE("Live"),
    FOLDER("Folder");

    companion object {
        fun fromString(value: String): DeepLinkAssetType {
            // Matching is exact, so "movie" or any unknown label falls back to the first entry,
            // MOVIE.
            return entries.firstOrNull { it.value == value } ?: entries.first()
        }

        fun fromAssetType(subtype: String?): DeepLinkAssetType {
            // Null and unlisted subtypes give MOVIE; SEASON and LIVE are never returned here.
            return when (subtype) {
                "PACKAGE_INFOPAGE", "PACKAGE" -> PACKAGE
                "series", "season", SERIES.value -> SERIES
                "EPISODE" -> EPISODE
                "EVENT" -> PROGRAM
                "CATCHUP_VOD" -> PROGRAM
                "FOLDER" -> FOLDER
                else -> MOVIE
            }
        }
    }
}
