/*
 * Holds one notification record for kotlinx.serialization, mapping capitalized JSON keys onto
 * Kotlin properties.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable String defaulting to null, so missing keys decode to null, and
 * dates and priority stay unparsed text.
 */
@Serializable
data class MKNotification(
    @SerialName("MessageId")
    val messageID: String? = null,
    @SerialName("MessageType")
    val messageType: String? = null,
    @SerialName("Title")
    val title: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("ExpirationDate")
    val expirationDate: String? = null,
    @SerialName("NotificationPriority")
    val notificationPriority: String? = null,
    @SerialName("CustomClickAction")
    val customClickAction: String? = null,
    @SerialName("CreatedUtc")
    val createdUTC: String? = null,
)
