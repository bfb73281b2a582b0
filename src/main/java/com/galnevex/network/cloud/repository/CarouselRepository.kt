/*
 * Contract whose only call, clearAll, returns a Flow of Unit.
 */
package com.galnevex.network.cloud.repository

import kotlinx.coroutines.flow.Flow

interface CarouselRepository {
    suspend fun clearAll(): Flow<Unit>
}
