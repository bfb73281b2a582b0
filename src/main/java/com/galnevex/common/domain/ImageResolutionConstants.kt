package com.galnevex.common.domain

/**
 * Asks the image service for a given size through the width and height query parameters.
 */
object ImageResolutionConstants {

    fun getImageUrl(url: String, width: Int, height: Int): String {
        if (url.isEmpty()) return url
        val separator = if (url.contains("?")) "&" else "?"
        return "$url${separator}width=$width&height=$height"
    }

    fun setImageDimens(url: String?, width: Int, height: Int): String =
        getImageUrl(url.orEmpty(), width, height)
}
