/*
 * Starts password recovery for the given string by passing it straight to the API data source and
 * returning its response flow.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import kotlinx.coroutines.flow.Flow

class AskPasswordRecoveryUseCase(
    private val apiServiceDataSource: ApiServiceDataSource
) : FlowUseCase<SimpleResponse, String>() {

    /**
     * No check happens here, so an empty string is forwarded as it is.
     */
    override suspend fun execute(params: String): Flow<SimpleResponse> =
        apiServiceDataSource.askPasswordRecovery(params)
}
