/*
 * Registers a push token with the notifications API and reduces the reply to a SimpleResponse. The
 * request sends the stored current_device preference (an empty string when it is missing) along
 * with the app id. Every failure path returns false instead of throwing.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.notifications.NotificationRequest
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.datasource.NotificationsRemoteDataSource
import com.galnevex.network.mediakind.calls.NotificationsApi
import com.galnevex.network.mediakind.domain.model.BaseAbstractResponse
import com.galnevex.network.mediakind.domain.notifications.NotificationResult

class NotificationsRemoteDataSourceImpl constructor(
    private val preferenceService: PreferenceService,
    private val notificationsApi: NotificationsApi
) : NotificationsRemoteDataSource {
    override suspend fun registerFCMToken(params: NotificationRequest): SimpleResponse {
        return try {
            val result: BaseAbstractResponse<*> = notificationsApi.registerFCMToken(
                params.token,
                preferenceService.getPreference("current_device") ?: "",
                params.appId
            )
            try {
                // If the payload is not a NotificationResult, this cast throws a
                // ClassCastException, and the inner catch turns it into a plain failure.
                val data = result.response as NotificationResult
                // Success means the server returned a non-empty id. The message is passed on
                // unchanged.
                SimpleResponse(!data.id.isNullOrEmpty(), data.message)
            } catch (e: Exception) {
                SimpleResponse(false);
            }
        } catch (e: Exception) {
            // Errors thrown by the API call itself also become false instead of propagating to the
            // caller.
            SimpleResponse(false)
        }
    }
}
