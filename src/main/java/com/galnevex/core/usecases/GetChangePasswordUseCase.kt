/*
 * Changes the user's password, given the old and new values, through the API data source.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import kotlinx.coroutines.flow.Flow

class GetChangePasswordUseCase(
    private val apiServiceDataSource: ApiServiceDataSource
) : FlowUseCase<SimpleResponse, GetChangePasswordUseCase.Params>() {

    /**
     * Named fields keep the two passwords from being swapped, which a Pair of strings would allow
     * without any error.
     */
    data class Params(
        val oldPassword: String,
        val newPassword: String
    )

    override suspend fun execute(params: GetChangePasswordUseCase.Params): Flow<SimpleResponse> =
        apiServiceDataSource.changePassword(params.oldPassword, params.newPassword)
}
