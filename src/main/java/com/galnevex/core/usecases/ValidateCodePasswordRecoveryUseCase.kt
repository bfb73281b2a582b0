/*
 * Checks a password recovery code with the service. The first and second strings of the pair go,
 * in that order, to the data source, and its flow of responses is returned unchanged.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import kotlinx.coroutines.flow.Flow

class ValidateCodePasswordRecoveryUseCase(
    private val apiServiceDataSource: ApiServiceDataSource
) : FlowUseCase<SimpleResponse, Pair<String, String>>() {

    override suspend fun execute(params: Pair<String, String>): Flow<SimpleResponse> =
        apiServiceDataSource.validateCodePasswordRecovery(params.first, params.second)
}
