/*
 * Contract that returns the parental ratings directly as a list.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.rating.ParentalRating

interface ParentalRatingsRepository {
    suspend fun getRatings(): List<ParentalRating>
}
