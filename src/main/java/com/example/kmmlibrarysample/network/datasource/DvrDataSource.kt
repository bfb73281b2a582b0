package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.dto.MKDvrSubsGroupsResponse
import com.example.kmmlibrarysample.entity.dto.common.MKSubscriptionItem
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.service.DvrService
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The network recorder's subscriptions and their recorded items.
 */
class DvrDataSource {

    private val api = DvrService()

    companion object {
        private const val SUBSCRIPTION_GROUPS = "dvr_subscription_groups"
    }

    /** The recorded item with this id, searched in all subscription groups; null when none has it. */
    suspend fun getRecordingSubscriptionItem(recordingId: String): MKSubscriptionItem? =
        when (val result = api.getSubscriptionGroups(null)) {
            is ResultAPI.Success -> result.value.subscriptionGroups.orEmpty()
                .flatMap { it.subscriptionItems.orEmpty() }
                .firstOrNull { it.id == recordingId }
            is ResultAPI.Failure -> null
        }

    /**
     * The household's subscription groups, from the cache when it holds this program's recording on
     * this channel at this start, otherwise fetched again (and cached). A failed fetch gives the
     * cached groups, or none.
     */
    suspend fun getSubscriptionGroupsCache(programId: String, channelId: String?, startDate: Long?): MKDvrSubsGroupsResponse {
        val cached = CacheStorage.getOrNull(SUBSCRIPTION_GROUPS)?.takeIf { it.isNotEmpty() }
            ?.let { Json.decodeFromString<MKDvrSubsGroupsResponse>(it) }
        if (cached?.getSubscriptionItem(programId, channelId.orEmpty(), startDate?.toString().orEmpty()) != null) {
            return cached
        }
        return when (val result = api.getSubscriptionGroups(null)) {
            is ResultAPI.Success -> {
                CacheStorage.put(SUBSCRIPTION_GROUPS, Json.encodeToString(result.value))
                result.value
            }
            is ResultAPI.Failure -> cached ?: MKDvrSubsGroupsResponse()
        }
    }

    /**
     * The season ids of the recordings of subscription dvrResourceId whose state is one of filter's
     * comma-separated states (all of them when filter is null or empty); null when the groups can't
     * be had.
     */
    suspend fun getRecordingSeasonIdList(dvrResourceId: String, filter: String?): List<String>? {
        val states = filter?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        return when (val result = api.getSubscriptionGroups(null)) {
            is ResultAPI.Success -> result.value.subscriptionGroups.orEmpty()
                .filter { it.id == dvrResourceId }
                .flatMap { it.subscriptionItems.orEmpty() }
                .filter { states.isEmpty() || states.any { state -> state.equals(it.itemState, ignoreCase = true) } }
                .mapNotNull { it.programDetails?.seasonId }
                .distinct()
            is ResultAPI.Failure -> null
        }
    }
}
