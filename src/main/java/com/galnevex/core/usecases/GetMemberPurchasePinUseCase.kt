/*
 * Returns the member's purchase PIN from the login repository as a flow of strings, turning a null
 * emission into an empty string.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.LoginRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetMemberPurchasePinUseCase(
    private val loginRepository: LoginRepository
) : FlowUseCase<String, Unit>() {

    override suspend fun execute(params: Unit): Flow<String> =
        loginRepository.getPurchasePin().map { it.orEmpty() }
}
