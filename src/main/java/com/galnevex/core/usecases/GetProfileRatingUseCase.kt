/*
 * Maps the profile's rating list to the rating for one id, emitting 0 when the id is absent or its
 * ratingType is null.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class GetProfileRatingUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<Int, String>() {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun execute(params: String): Flow<Int> {
        // Only exceptions thrown by the getProfileRatingList call itself reach the catch; errors
        // raised later, while the flow is collected, go to the collector.
        return try {
            channelRepository.getProfileRatingList()
                .map { list ->
                    (list.firstOrNull { it.id == params })?.ratingType ?: 0
                }
                .mapLatest { it }
        } catch (ex: Exception) {
            flowOf(0)
        }
    }
}
