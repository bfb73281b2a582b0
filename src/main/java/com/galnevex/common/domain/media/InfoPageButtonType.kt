/*
 * Info page button kinds; the mappings default to WATCH_NOW when none is given.
 */
package com.galnevex.common.domain.media

enum class InfoPageButtonType {
    WATCH_NOW,
    TRAILER,
    PREVIEW
}
