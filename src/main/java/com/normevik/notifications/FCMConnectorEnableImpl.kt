/*
 * Registers a push token with the backend through a use case and logs each outcome rather than
 * failing. performFCMToken saves a token under "FCM_TOKEN" and then registers it. registerFCMToken
 * reads that stored value back, and fetches one from Firebase Messaging first when none is stored.
 * Exceptions from doRegister are caught and logged, so neither public method reports failure to
 * its caller.
 */
package com.normevik.notifications

import com.google.firebase.messaging.FirebaseMessaging
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.notifications.NotificationRequest
import com.galnevex.core.usecases.DoRegisterFCMTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

@Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
class FCMConnectorEnableImpl(
    val clientConfigurationProvider: ClientConfigurationProvider,
    val doRegisterFCMTokenUseCase: DoRegisterFCMTokenUseCase,
    private val preferenceService: PreferenceService,
) : NotificationsInterface {
    override suspend fun performFCMToken(token: String)  {
        // The token is saved before registering because doRegister reads it back from preferences
        // rather than taking it as an argument.
        preferenceService.savePreference("FCM_TOKEN", token)
        registerFCMToken()
    }

    override suspend fun registerFCMToken() {
        try {
            doRegister()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private suspend fun doRegister() {

        // A missing preference is treated as empty, so both null and "" take the Firebase fetch
        // path.
        val fcmToken = preferenceService.getPreference("FCM_TOKEN") ?: ""
        if (fcmToken.isEmpty()) {
            // The fetch completes asynchronously, so in this branch doRegister returns before
            // registration starts. The fetched token goes straight into the request and is not
            // stored under "FCM_TOKEN".
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                // Nothing awaits this deferred, so its exceptions never reach registerFCMToken's
                // catch. The completion handler below is the only place they are logged.
                val deferred = CoroutineScope(Dispatchers.IO).async {
                    doRegisterFCMTokenUseCase.invoke(
                        NotificationRequest(
                            fcm_token = it,
                            applicationId = clientConfigurationProvider.applicationId
                        ),
                        onSuccess = { response ->
                            if (!response.success) {
                                Timber.e("Register FCM token ==> error with message: ${response.error}")
                            } else {
                                Timber.e("Register FCM token ==> successfully")
                            }
                        },
                        onError = {
                            Timber.e("Register FCM token ==> error with message: ${it.message}")
                        }
                    )
                }
                // Logs a failed registration call without blocking the listener's thread.
                deferred.invokeOnCompletion { e ->
                    if (e != null) Timber.e(e)
                }
            }.addOnFailureListener {
                // This handles a failed token fetch. The failure's exception is not included in
                // the log message.
                Timber.e("Register FCM token ==> error with message: FCM_TOKEN is empty")
            }
        } else {
            // The await below suspends doRegister until the use case call finishes, and it
            // rethrows that call's exception so the caller's catch logs it.
            CoroutineScope(Dispatchers.IO).async {
                doRegisterFCMTokenUseCase.invoke(
                    NotificationRequest(
                        fcm_token = fcmToken,
                        applicationId = clientConfigurationProvider.applicationId
                    ),
                    onSuccess = { response ->
                        if (!response.success) {
                            Timber.e("Register FCM token ==> error with message: ${response.error}")
                        } else {
                            Timber.e("Register FCM token ==> successfully")
                        }
                    },
                    onError = {
                        Timber.e("Register FCM token ==> error with message: ${it.message}")
                    }
                )


            }.await()
        }
    }
}
