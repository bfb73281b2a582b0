/*
 * Contract whose only call, clearAll, returns a Flow of Unit.
 */
package com.galnevex.network.cloud.repository

import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    suspend fun clearAll(): Flow<Unit>
}
