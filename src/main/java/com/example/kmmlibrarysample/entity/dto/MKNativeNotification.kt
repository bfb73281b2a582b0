package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOExtrafield
import com.example.kmmlibrarysample.entity.domain.common.VONotification
import com.example.kmmlibrarysample.extension.isDateStringExpired
import com.example.kmmlibrarysample.helper.AssetHelper
import com.example.kmmlibrarysample.helper.Controller
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The notifications waiting for the device when it connects to the duplex service.
 */
@Serializable
data class MKNativeNotification(
    @SerialName("Notifications")
    val notifications: List<MKNotification>? = null,
) {
    /**
     * Hands each notification on as a UI notification, once: expired ones and ones already
     * delivered (by id) are left out.
     */
    fun toDomain(completion: (VONotification?) -> Unit) {
        notifications.orEmpty().forEach { notification ->
            if (notification.expirationDate?.isDateStringExpired() == true) return@forEach
            if (notification.messageID != null && !Controller.checkDuplexIdNotification(notification.messageID)) return@forEach
            completion(
                VONotification(
                    id = notification.messageID,
                    title = notification.title,
                    subtitle = notification.description,
                    extrafields = listOf(
                        VOExtrafield(
                            name = "deep_Link",
                            value = AssetHelper.createDeeplinkNotifications(notification.customClickAction),
                            fieldType = "Extrafield",
                        )
                    ),
                    type = "UINotification",
                )
            )
        }
    }
}
