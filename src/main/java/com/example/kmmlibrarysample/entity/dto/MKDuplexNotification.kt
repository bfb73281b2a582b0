package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.datasource.LiveDataSource
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.example.kmmlibrarysample.entity.domain.common.VOExtrafield
import com.example.kmmlibrarysample.entity.domain.common.VONotification
import com.example.kmmlibrarysample.extension.isDateStringExpired
import com.example.kmmlibrarysample.helper.AssetHelper
import com.example.kmmlibrarysample.helper.EASParser
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * Changes the shared bootstrap in place. Data must parse as an Int to change the channel map and
 * rights groups; otherwise only the name can change, yet the bootstrap is still saved and the
 * cache reset.
 */
suspend fun addGroupDuplex(contentParsed: MKContentDuplexChannelMapGroup) {
    val localStorageManager = LocalStorageManager()
    Controller.bootstrap.apply {
        contentParsed.data?.toIntOrNull()?.let {
            // For example, data "12" with subscriberGroupIDS "3,4" gives rightsGroupIDS "12,3,4",
            // and with null groups it gives "12".
            this.channelMapID = it
            // Subscriber groups are appended only when present
            this.rightsGroupIDS = "$it${this.subscriberGroupIDS?.let { groups -> ",$groups" } ?: ""}"
        }
        contentParsed.name?.let { this.channelMapGroupName = it }
        // Saves the whole updated bootstrap as JSON, not just the changed fields.
        localStorageManager.saveBootstrapData(Json.encodeToString(this))
        // Runs after the save, so the reset follows a bootstrap that already holds the new channel
        // map.
        Controller.updatedChannelUtc = -1
        LiveDataSource().resetChannelsCache()
    }
}

@Serializable
data class MKDuplexNotification(
    val continuationToken: String? = null,
    val type: String? = null,
    val content: String? = null
) {

    /**
     * On its normal path each branch calls completion once. A content string that fails to decode
     * throws instead of calling it.
     */
    fun toDomain(completion: (VONotification?) -> Unit) {
        // Built on every call, so that unknown keys in server content don't make decoding fail.
        val toDomainJson = Json { ignoreUnknownKeys = true }
        when (type) {
            "UINotification" -> {
                val contentObject =
                    toDomainJson.decodeFromString<MKContentDuplexUINotification>(content ?: "")
                // Only a present message ID is checked; a message without an ID skips this filter.
                if (contentObject.messageID != null && !Controller.checkDuplexIdNotification(
                        contentObject.messageID
                    )
                ) {
                    completion(null)
                    return
                }
                // The first expiry field wins. With neither field set, no expiry check is made.
                val expirationDate =
                    contentObject.expirationDate ?: contentObject.expirationDate2

                expirationDate?.let {
                    if (it.isDateStringExpired()) {
                        completion(null)
                        return
                    }
                }
                // Each title and description falls back to its alternate field, and the deep link
                // built from customClickAction travels as the "deep_Link" extrafield.
                val item = VONotification(
                    id = contentObject.messageID,
                    title = contentObject.title ?: contentObject.title2,
                    subtitle = contentObject.description ?: contentObject.description2,
                    extrafields = listOf(
                        VOExtrafield(
                            name = "deep_Link",
                            value = AssetHelper.createDeeplinkNotifications(
                                contentObject.customClickAction
                            ),
                            fieldType = "Extrafield"
                        )
                    ),
                    type = this.type
                )
                completion(item)
            }

            "Reminder" -> {
                val contentObject =
                    toDomainJson.decodeFromString<MKContentDuplexReminders>(content ?: "")
                if (contentObject.reminderID != null && !Controller.checkDuplexIdNotification(
                        contentObject.reminderID
                    )
                ) {
                    completion(null)
                    return
                }
                // Checked after the ID filter, so the ID check still runs even while reminders are
                // off.
                if (!Controller.remindersEnabled) {
                    completion(null)
                    return
                }

                val startUTC = contentObject.startUTC
                startUTC?.let {
                    if (it.isDateStringExpired()) {
                        return completion(null)
                    }
                }

                // Reminders for another profile are only accepted when they target the selected profile
                if (contentObject.profileID !=
                    Controller.bootstrap.accountId && contentObject.profileID?.lowercase() != Controller.selectedProfileId?.lowercase()
                ) {
                    // Reached when profileID differs exactly from accountId and, ignoring case,
                    // from selectedProfileId. For example, "ABC" against a selected "abc" is kept.
                    completion(null)
                    return
                }

                completion(contentObject.toDomain())
            }

            "AddGroup" -> {
                GlobalScope.launch {
                    // Only this branch checks for empty content, so here it gives null instead of
                    // a decode exception.
                    if (content.isNullOrEmpty()) {
                        completion(null)
                        return@launch
                    }
                    val contentObject =
                        toDomainJson.decodeFromString<MKContentDuplexChannelMapGroup>(content ?: "")
                    // Groups of any other type leave the bootstrap unchanged.
                    if (contentObject.groupType != "ChannelMap") {
                        completion(null)
                        return@launch
                    }
                    addGroupDuplex(contentObject)
                    // The callback gets only a type marker; the new group data is in
                    // Controller.bootstrap.
                    val item = VONotification(type = "ChannelMapGroupChanged")
                    completion(item)
                }
            }

            "RemoveGroup" -> {
                // Nothing is decoded and no shared state changes on removal.
                val item = VONotification(type = "ChannelMapGroupDeleted")
                completion(item)
            }

            "RebootNotification" -> {
                val contentObject =
                    toDomainJson.decodeFromString<MKContentDuplexReboot>(content ?: "")
                val mk = contentObject.toDomain()
                completion(mk)
            }

            "DeviceDeleted" -> {
                val contentObject =
                    toDomainJson.decodeFromString<MKContentDuplexDeviceDeletedNotification>(
                        content ?: ""
                    )

                // Compared ignoring case; a deletion aimed at another device gives null.
                if (contentObject.deviceID?.lowercase() == Controller.bootstrap.deviceId.lowercase()) {
                    val mk = contentObject.toDomain()
                    completion(mk)
                } else {
                    completion(null)
                }
                return
            }

            "eas-message" -> {
                val eas = EASParser()
                // Whatever EASParser returns is passed on unchanged.
                val mk = eas.parseData(content ?: "")
                completion(mk)
            }

            "DataRefreshNotification" -> {
                // Refresh messages give null, the same as unknown types.
                completion(null)
                return
            }

            else -> {
                completion(null)
                return
            }


        }
    }
}
