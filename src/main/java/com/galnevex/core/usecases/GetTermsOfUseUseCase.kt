/*
 * Gets the terms of use as a string from the API service data source and takes no input.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import kotlinx.coroutines.flow.Flow

class GetTermsOfUseUseCase(
    private val apiServiceDataSource: ApiServiceDataSource
) : FlowUseCase<String, Unit>() {

    override suspend fun execute(params: Unit): Flow<String> =
        apiServiceDataSource.getTermsOfUse()
}
