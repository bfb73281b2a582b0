/*
 * Casing styles that the configuration can ask titles to use.
 */
package com.galnevex.common.domain

enum class TextStyle {
    NONE,
    CAPITALIZE
}
