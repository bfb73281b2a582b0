package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The account pages of the service: registering, recovering a password and the legal texts are web
 * pages the client names. The service offers no call to recover or change a password or to send a
 * confirmation email from the app, so those answer unsuccessfully with the page to use instead.
 */
class ApiServiceDataSourceImpl(
    private val clientConfigurationProvider: ClientConfigurationProvider
) : ApiServiceDataSource {

    override suspend fun getRegisterUrl(): Flow<String> = flowOf(clientConfigurationProvider.registerLink)

    override suspend fun getRememberUrl(): Flow<String> = flowOf(clientConfigurationProvider.forgottenPassLink)

    override suspend fun getTermsOfUse(): Flow<String> = flowOf(clientConfigurationProvider.privacyPolicyValue)

    override suspend fun askPasswordRecovery(email: String): Flow<SimpleResponse> = onWebPage()

    override suspend fun validateCodePasswordRecovery(email: String, code: String): Flow<SimpleResponse> = onWebPage()

    override suspend fun changePasswordRecovery(email: String, code: String, password: String): Flow<SimpleResponse> = onWebPage()

    override suspend fun changePassword(oldPassword: String, newPassword: String): Flow<SimpleResponse> = onWebPage()

    override suspend fun sendConfirmationEmail(email: String): Flow<SimpleResponse> = onWebPage()

    override suspend fun resendConfirmationEmail(email: String): Flow<SimpleResponse> = onWebPage()

    private fun onWebPage() =
        flowOf(SimpleResponse(false, "Done on ${clientConfigurationProvider.forgottenPassLink}"))
}
