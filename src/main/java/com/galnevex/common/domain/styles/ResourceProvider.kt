package com.galnevex.common.domain.styles

/**
 * The app's texts and flags by resource name.
 */
interface ResourceProvider {
    fun getText(name: String): String
    fun getBoolean(name: String): Boolean?
}
