/*
 * Pairs each content kind with the string stored in its value.
 */
package com.galnevex.common.domain.asset

enum class AssetContentTypes(val value: String) {
    MOVIE("Movie"),
    SERIE("Series"),
    CHANNEL("Channel"),
    TVSHOW("TVShow"),
    APP("App")
}
