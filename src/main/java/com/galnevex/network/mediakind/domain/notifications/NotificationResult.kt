/*
 * A backend notification: its id and its message text.
 */
package com.galnevex.network.mediakind.domain.notifications

import com.google.gson.annotations.SerializedName

data class NotificationResult(
    @SerializedName("id") val id: String? = null,
    @SerializedName("message") val message: String? = null
)
