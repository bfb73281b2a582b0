/*
 * Reads the user's credit balance as a Double from the user balance repository, takes no input and
 * changes nothing.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.UserBalanceRepository
import kotlinx.coroutines.flow.Flow

class GetUserCreditUseCase(
    private val userBalanceRepository: UserBalanceRepository
) : FlowUseCase<Double, Unit>() {

    override suspend fun execute(params: Unit): Flow<Double> =
        userBalanceRepository.getUserCredit()
}
