/*
 * Header templates for a media element; NONE is the only value.
 */
package com.galnevex.common.domain.media

enum class HeaderTemplate {
    NONE
}
