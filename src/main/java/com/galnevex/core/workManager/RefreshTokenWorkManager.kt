/*
 * Renews the session token in a background job and logs the user out when renewal fails. doWork
 * takes one refresh result: success leads to saveToken, which stores the account's access token,
 * while a null or unsuccessful result or any thrown exception leads to a logout followed by the
 * login screen. Dependencies come from Koin, and the navigator is built from this worker's
 * context.
 */
package com.galnevex.core.workManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galnevex.common.domain.Navigator
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.network.cloud.repository.LoginRepository
import com.galnevex.network.cloud.repository.ProfileRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class RefreshTokenWorkManager(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    internal val navigator: Navigator by inject { parametersOf(appContext) }
    private val preferences: PreferenceService by inject()
    private val loginRepository: LoginRepository by inject()
    private val profilesRepository: ProfileRepository by inject()
    private val logoutUseCase: DoLogoutUseCase by inject()

    override suspend fun doWork(): Result {
        Timber.d(TAG + "_doWork")
        try {
            val response = loginRepository.doRefreshToken().first()
            Timber.d(TAG + "_doWork_response: $response")

            // A null response counts as failure, because null != true.
            if (response?.isSuccess() != true) {
                logoutUserOnRefreshTokenFailure(response?.msg)
                return Result.failure()
            }

            saveToken()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(TAG + "_doWork_error: $e")
            logoutUserOnRefreshTokenFailure(e.message)
            return Result.failure()
        }
        return Result.success()
    }

    private suspend fun logoutUserOnRefreshTokenFailure(message: String?) {
        Timber.d(TAG + "_logoutUserOnRefreshTokenFailure")
        logoutUseCase.execute(Unit)
            .onCompletion {
                navigator.goToLogin(null, true, message.toString())
            }
            .collect()
    }

    private suspend fun saveToken() {
        val accountInfo = profilesRepository.getAccountInfo().first()
        Timber.d(TAG + "_saveToken")
        // A null access token leaves the stored value unchanged.
        accountInfo.accessToken?.let { preferences.savePreference("token", it) }
    }

    companion object {
        const val REFRESH_OFFSET_SECONDS = 1200L
        const val TAG = "RefreshTokenWorkManager"
    }
}
