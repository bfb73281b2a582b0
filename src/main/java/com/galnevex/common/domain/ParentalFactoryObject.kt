package com.galnevex.common.domain

import com.galnevex.common.domain.settings.ParentalRatingLevels

/**
 * Turns the rating the catalogue gives (such as "18" or "PG-18") into a parental rating level.
 */
object ParentalFactoryObject {

    interface ParentalFactoryCreator {
        fun definePRLevel(rating: String?): ParentalRatingLevels
    }

    val parentalFactoryCreator: ParentalFactoryCreator = object : ParentalFactoryCreator {
        override fun definePRLevel(rating: String?): ParentalRatingLevels {
            val age = rating?.filter { it.isDigit() }?.toIntOrNull() ?: return ParentalRatingLevels.NOT_RATED
            return ParentalRatingLevels.entries.lastOrNull { it.value <= age } ?: ParentalRatingLevels.NOT_RATED
        }
    }
}
