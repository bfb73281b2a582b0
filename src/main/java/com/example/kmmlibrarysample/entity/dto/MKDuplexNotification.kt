package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.datasource.LiveDataSource
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

suspend fun addGroupDuplex(contentParsed: MKContentDuplexChannelMapGroup) {
    val localStorageManager = LocalStorageManager()
    Controller.bootstrap.apply {
        // Missing or non-numeric data leaves both IDs untouched; data "12" with subscriber groups
        // "3,4" gives rights "12,3,4".
        contentParsed.data?.toIntOrNull()?.let {
            this.channelMapID = it
            // Subscriber groups are appended only when present
            this.rightsGroupIDS = "$it${this.subscriberGroupIDS?.let { groups -> ",$groups" } ?: ""}"
        }
        contentParsed.name?.let { this.channelMapGroupName = it }
        // Saved even when neither field above changed.
        localStorageManager.saveBootstrapData(Json.encodeToString(this))
        Controller.updatedChannelUtc = -1
        LiveDataSource().resetChannelsCache()
    }
}
