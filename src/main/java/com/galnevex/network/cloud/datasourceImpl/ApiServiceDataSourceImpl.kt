/*
 * Serves account links and password and email operations. The three link getters wrap client
 * configuration values in one-value flows. Every other call goes through one private helper that
 * builds a nested request, posts it to the sign-in host and reads a nested reply into a
 * SimpleResponse.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.cms.toEnvironmentItem
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.datasource.ApiServiceDataSource
import com.galnevex.network.cloud.domain.UpdatePasswordException
import com.galnevex.network.cloud.retrofit.AccountApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * The account pages of the service: registering and the legal texts are web pages the client names.
 * Recovering or changing a password and the confirmation email are calls to the sign-in provider of
 * the selected environment.
 */
class ApiServiceDataSourceImpl(
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val accountApi: AccountApi,
    private val preferenceService: PreferenceService
) : ApiServiceDataSource {

    /**
     * flowOf takes the value when the method is called, not when the flow is collected.
     */
    override suspend fun getRegisterUrl(): Flow<String> = flowOf(clientConfigurationProvider.registerLink)

    override suspend fun getRememberUrl(): Flow<String> = flowOf(clientConfigurationProvider.forgottenPassLink)

    override suspend fun getTermsOfUse(): Flow<String> = flowOf(clientConfigurationProvider.privacyPolicyValue)

    override suspend fun askPasswordRecovery(email: String): Flow<SimpleResponse> =
        call("askPasswordRecovery", "email" to email)

    override suspend fun validateCodePasswordRecovery(email: String, code: String): Flow<SimpleResponse> =
        call("validateCodePasswordRecovery", "email" to email, "code" to code)

    override suspend fun changePasswordRecovery(email: String, code: String, password: String): Flow<SimpleResponse> =
        call("changePasswordRecovery", "email" to email, "code" to code, "password" to password)

    // A refused change is the provider's message, as the password screen shows it.
    override suspend fun changePassword(oldPassword: String, newPassword: String): Flow<SimpleResponse> =
        call("changePassword", "oldPassword" to oldPassword, "newPassword" to newPassword)
            .onEach { if (!it.success) throw UpdatePasswordException(null, it.error) }

    override suspend fun sendConfirmationEmail(email: String): Flow<SimpleResponse> =
        call("sendConfirmationEmail", "email" to email)

    override suspend fun resendConfirmationEmail(email: String): Flow<SimpleResponse> =
        call("resendConfirmationEmail", "email" to email)

    /**
     * Example: askPasswordRecovery posts to "<host>/askPasswordRecovery" the body
     * {AskPasswordRecoveryRequestMessage: {email}} and reads AskPasswordRecoveryResponseMessage
     * from the reply.
     */
    private fun call(operation: String, vararg fields: Pair<String, String>): Flow<SimpleResponse> = flow {
        // Read on each collection; with no stored environment or no AuthUrl the host is empty.
        val host = preferenceService.getEnvironment()?.value?.toEnvironmentItem()?.AuthUrl.orEmpty()
        // Uppercases only the first letter, e.g. changePassword becomes ChangePassword.
        val message = operation.replaceFirstChar { it.uppercase() }
        // Fields are given as pairs, so a repeated key keeps its last value.
        val reply = accountApi.post("$host/$operation", mapOf("${message}RequestMessage" to mapOf(*fields)))["${message}ResponseMessage"]
        // Success only when responseCode is exactly "1"; a missing reply message gives false with
        // a null message.
        emit(SimpleResponse(reply?.responseCode == "1", reply?.message))
    }
}
