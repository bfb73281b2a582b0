/*
 * Declares the call returning the list of parental ratings directly.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.rating.ParentalRating

interface ParentalRatingsRemoteDataSource {
    suspend fun getRatings(): List<ParentalRating>
}
