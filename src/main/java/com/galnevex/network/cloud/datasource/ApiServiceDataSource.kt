/*
 * Declares the account web calls: fetching the register, remember and terms texts as string flows,
 * password recovery and change, and confirmation emails, each answered with a SimpleResponse flow.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.subscription.SimpleResponse
import kotlinx.coroutines.flow.Flow

interface ApiServiceDataSource {
    /**
     * Even a single url comes back as a flow, so callers collect it inside a coroutine.
     */
    suspend fun getRegisterUrl(): Flow<String>

    suspend fun getRememberUrl(): Flow<String>

    suspend fun getTermsOfUse(): Flow<String>

    suspend fun askPasswordRecovery(email: String): Flow<SimpleResponse>

    suspend fun validateCodePasswordRecovery(email: String, code: String): Flow<SimpleResponse>

    suspend fun changePasswordRecovery(email: String, code: String, password: String): Flow<SimpleResponse>

    suspend fun changePassword(oldPassword: String, newPassword: String): Flow<SimpleResponse>

    suspend fun sendConfirmationEmail(email: String): Flow<SimpleResponse>

    suspend fun resendConfirmationEmail(email: String): Flow<SimpleResponse>
}
