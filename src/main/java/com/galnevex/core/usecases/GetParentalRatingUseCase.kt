/*
 * Wraps the parental ratings repository's list in a cold flow that reads it on each collection and
 * emits it once; the Unit parameter carries nothing.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.rating.ParentalRating
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ParentalRatingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetParentalRatingUseCase(
    private val parentalRatingsRepository: ParentalRatingsRepository
) : FlowUseCase<List<ParentalRating>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<ParentalRating>> =
        flow { emit(parentalRatingsRepository.getRatings()) }
}
