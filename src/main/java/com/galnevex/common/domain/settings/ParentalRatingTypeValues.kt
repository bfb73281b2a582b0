/*
 * Parental rating type values with their string form; ParentalRating defaults to DEFAULT.
 */
package com.galnevex.common.domain.settings

enum class ParentalRatingTypeValues(val value: String) {
    DEFAULT("default")
}
