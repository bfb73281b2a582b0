package com.normevik.adapters

/**
 * Proportions of the VOD cards of search results and rails: height is width / VOD_RATIO.
 */
object SearchAdapter {
    const val VOD_RATIO = 2f / 3f
}
