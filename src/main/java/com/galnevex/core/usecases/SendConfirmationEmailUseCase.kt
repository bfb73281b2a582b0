/*
 * Sends a confirmation email for the given string through the API service data source and returns
 * its SimpleResponse flow without checking for success.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import kotlinx.coroutines.flow.Flow

class SendConfirmationEmailUseCase(
    private val apiServiceDataSource: ApiServiceDataSource
) : FlowUseCase<SimpleResponse, String>() {

    override suspend fun execute(params: String): Flow<SimpleResponse> =
        apiServiceDataSource.sendConfirmationEmail(params)
}
