/*
 * Parental rating levels with their numeric age value, 0 or 18.
 */
package com.galnevex.common.domain.settings

enum class ParentalRatingLevels(val value: Int) {
    NOT_RATED(0),
    LEVEL_18(18)
}
