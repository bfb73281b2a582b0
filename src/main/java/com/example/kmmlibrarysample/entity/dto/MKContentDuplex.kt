/*
 * Holds the payloads of several duplex message kinds. Reminder, reboot and device-deleted payloads
 * convert to VONotification, each tagged with a fixed type string. The UI notification and channel
 * map group payloads have no conversion here.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VONotification
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contents of the duplex messages (MKDuplexNotification.content). Some senders write the fields in
 * camel case, so both spellings are read.
 */
@Serializable
data class MKContentDuplexUINotification(
    @SerialName("MessageId")
    val messageID: String? = null,
    @SerialName("ExpirationDate")
    val expirationDate: String? = null,
    @SerialName("expirationDate")
    val expirationDate2: String? = null,
    @SerialName("Title")
    val title: String? = null,
    @SerialName("title")
    val title2: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("description")
    val description2: String? = null,
    @SerialName("CustomClickAction")
    val customClickAction: String? = null,
)

/**
 * A reminder for a program airing on a station, owned by a profile.
 */
@Serializable
data class MKContentDuplexReminders(
    @SerialName("ReminderId")
    val reminderID: String? = null,
    @SerialName("ProfileId")
    val profileID: String? = null,
    @SerialName("ProgramId")
    val programID: String? = null,
    @SerialName("StationId")
    val stationID: String? = null,
    @SerialName("StartUtc")
    val startUTC: String? = null,
    @SerialName("Title")
    val title: String? = null,
) {
    /**
     * The station id becomes the notification's channelId, and the start time stays as the
     * received text. profileID is not carried over.
     */
    fun toDomain(): VONotification = VONotification(
        id = reminderID,
        title = title,
        type = "Reminder",
        programId = programID,
        channelId = stationID,
        startTime = startUTC,
    )
}

/**
 * A channel map group change. It is decoded only, with no conversion.
 */
@Serializable
data class MKContentDuplexChannelMapGroup(
    @SerialName("GroupType")
    val groupType: String? = null,
    @SerialName("Data")
    val `data`: String? = null,
    @SerialName("Name")
    val name: String? = null,
)

/**
 * A reboot request for a device, with its reason.
 */
@Serializable
data class MKContentDuplexReboot(
    @SerialName("DeviceId")
    val deviceID: String? = null,
    @SerialName("Reason")
    val reason: String? = null,
) {
    /**
     * The reason is shown as the subtitle, and the device id becomes the notification id.
     */
    fun toDomain(): VONotification = VONotification(id = deviceID, subtitle = reason, type = "RebootNotification")
}

/**
 * Notice that a device was removed from the household.
 */
@Serializable
data class MKContentDuplexDeviceDeletedNotification(
    @SerialName("DeviceId")
    val deviceID: String? = null,
    @SerialName("DeviceName")
    val deviceName: String? = null,
) {
    /**
     * The device name becomes the title; the type is always "DeviceDeleted".
     */
    fun toDomain(): VONotification = VONotification(id = deviceID, title = deviceName, type = "DeviceDeleted")
}
