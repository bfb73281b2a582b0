/*
 * Completes password recovery by forwarding three strings to the API data source and returning its
 * response flow.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import kotlinx.coroutines.flow.Flow

class ChangePasswordRecoveryUseCase(
    private val apiServiceDataSource: ApiServiceDataSource
) : FlowUseCase<SimpleResponse, Triple<String, String, String>>() {

    /**
     * The triple goes out by position as first, second and third, so callers must build it in the
     * order changePasswordRecovery expects.
     */
    override suspend fun execute(params: Triple<String, String, String>): Flow<SimpleResponse> =
        apiServiceDataSource.changePasswordRecovery(params.first, params.second, params.third)
}
