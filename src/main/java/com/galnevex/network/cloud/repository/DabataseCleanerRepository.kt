/*
 * Declares clearing everything or only rails, each yielding Flow<Unit>.
 */
package com.galnevex.network.cloud.repository

import kotlinx.coroutines.flow.Flow

interface DabataseCleanerRepository {
  suspend fun clearAll(): Flow<Unit>
  suspend fun clearRails(): Flow<Unit>
}
