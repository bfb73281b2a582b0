/*
 * String constants naming the selectable video quality levels.
 */
package com.galnevex.common.domain.player

object VideoQualityTypes {
    const val AUTO: String = "auto"
    const val HIGH: String = "high"
    const val LOW: String = "low"
    const val MEDIUM: String = "medium"
}
