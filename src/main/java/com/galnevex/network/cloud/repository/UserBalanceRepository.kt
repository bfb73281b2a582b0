/*
 * Contract that emits the user's credit as a Double.
 */
package com.galnevex.network.cloud.repository

import kotlinx.coroutines.flow.Flow

interface UserBalanceRepository {
    suspend fun getUserCredit(): Flow<Double>
}
