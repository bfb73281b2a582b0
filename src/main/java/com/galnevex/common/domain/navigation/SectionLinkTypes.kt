/*
 * The section a deep link opens; DeepLinkInfo defaults this to NONE.
 */
package com.galnevex.common.domain.navigation

enum class SectionLinkTypes {
    NONE,
    INFO,
    VIDEO
}
