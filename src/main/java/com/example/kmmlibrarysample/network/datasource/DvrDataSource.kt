package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.dto.common.MKSubscriptionItem
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.service.DvrService

/**
 * The network recorder's subscriptions and their recorded items.
 */
class DvrDataSource {

    private val api = DvrService()

    /** The recorded item with this id, searched in all subscription groups; null when none has it. */
    suspend fun getRecordingSubscriptionItem(recordingId: String): MKSubscriptionItem? =
        when (val result = api.getSubscriptionGroups(null)) {
            is ResultAPI.Success -> result.value.subscriptionGroups.orEmpty()
                .flatMap { it.subscriptionItems.orEmpty() }
                .firstOrNull { it.id == recordingId }
            is ResultAPI.Failure -> null
        }
}
