/*
 * Declares the form-encoded POST that registers the device's push token with the backend, sending
 * the token, device id and app id as fields.
 */
package com.galnevex.network.mediakind.calls

import com.galnevex.network.mediakind.domain.model.BaseAbstractResponse
import com.galnevex.network.mediakind.domain.notifications.NotificationResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NotificationsApi {
    @FormUrlEncoded
    @POST("notifications/register")
    suspend fun registerFCMToken(
        @Field("token") token: String,
        @Field("deviceId") deviceId: String,
        @Field("appId") appId: String
    ): BaseAbstractResponse<NotificationResult>
}
