/*
 * Serves the app's network-recorder calls through `DvrService`. Each public call stamps a
 * `VOMetadata` with its method name, then wraps the server result in a typed `ApiResponse`, or in
 * a `VOExceptionResponse` on failure. Recording settings arrive as `"Name=value"` strings and are
 * parsed into a map before requests are built. The subscription groups are cached in
 * `CacheStorage` under one key. Only `getSubscriptionGroupsCache` reads or fills that cache, and
 * every successful create, edit, delete or cancel drops it so the next cached read refetches.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VODvrInfo
import com.example.kmmlibrarysample.entity.domain.common.VODvrRecordingState
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VORecordingOption
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOBooleanResponse
import com.example.kmmlibrarysample.entity.domain.response.VODvrInfoResponse
import com.example.kmmlibrarysample.entity.domain.response.VODvrProgramList
import com.example.kmmlibrarysample.entity.domain.response.VODvrRecordingResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VORecordingOptionList
import com.example.kmmlibrarysample.entity.dto.MKDvrConfig
import com.example.kmmlibrarysample.entity.dto.MKDvrSubsGroupsResponse
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.entity.dto.common.MKSubscriptionItem
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.RecordingToDeleteRequest
import com.example.kmmlibrarysample.network.request.StopRecordingRequest
import com.example.kmmlibrarysample.network.request.SubscriptionsEditRequest
import com.example.kmmlibrarysample.network.request.SubscriptionsRequest
import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.service.DvrService
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The network recorder's subscriptions and their recorded items.
 */
class DvrDataSource {

    private val api = DvrService()

    private val localStorage = LocalStorageManager()

    /**
     * Setting names double as keys in the `"Name=value"` strings and as ids of the options
     * returned by `getNewRecordConf`; `SINGLE` and `SERIES` are the two definitions.
     */
    companion object {
        // Cache key shared by `getSubscriptionGroupsCache` and the invalidations after each
        // change.
        private const val SUBSCRIPTION_GROUPS = "dvr_subscription_groups"
        const val PROGRAM_ID = "ProgramId"
        const val DEFINITION = "Definition"
        const val START_PADDING = "StartPadding"
        const val END_PADDING = "EndPadding"
        const val KEEP_UNTIL = "KeepUntil"
        const val SINGLE = "Single"
        const val SERIES = "Series"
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
        // A stored empty string counts as no cache.
        val cached = CacheStorage.getOrNull(SUBSCRIPTION_GROUPS)?.takeIf { it.isNotEmpty() }
            ?.let { Json.decodeFromString<MKDvrSubsGroupsResponse>(it) }
        // The cache is trusted only when it already holds this exact item. A null channel or start
        // is passed as an empty string, and a start of 12345 is passed as `"12345"`.
        if (cached?.getSubscriptionItem(programId, channelId.orEmpty(), startDate?.toString().orEmpty()) != null) {
            return cached
        }
        // On a miss the groups are fetched again, and only a successful fetch overwrites the
        // cache.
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
     * be had or none is dvrResourceId (no recording to narrow the seasons by).
     */
    suspend fun getRecordingSeasonIdList(dvrResourceId: String, filter: String?): List<String>? {
        // `"Recorded, Scheduled,"` gives `["Recorded", "Scheduled"]`. A null or blank filter gives
        // an empty list, which disables state filtering.
        val states = filter?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        // The `ifEmpty` returns null from the whole function when no group has that id. This
        // differs from an empty list, which means the group exists but no recording matched.
        return when (val result = api.getSubscriptionGroups(null)) {
            is ResultAPI.Success -> result.value.subscriptionGroups.orEmpty()
                .filter { it.id == dvrResourceId }.ifEmpty { return null }
                .flatMap { it.subscriptionItems.orEmpty() }
                .filter { states.isEmpty() || states.any { state -> state.equals(it.itemState, ignoreCase = true) } }
                .mapNotNull { it.programDetails?.seasonId }
                .distinct()
            is ResultAPI.Failure -> null
        }
    }

    /**
     * The recorder's space and the household's recordings by state (Recorded, Recording, Scheduled,
     * Failed). The filters are sent as they are given; a null one is left out.
     */
    suspend fun getDvrInfo(typeFilter: String?, stateFilter: String?, orderBy: String?, lang: String?): ApiResponse {
        // The timestamp is taken before the network call.
        val metadata = metadata("GetDvrInfo")
        // Absent filters are dropped rather than sent empty. `"\$orderBy"` is the literal
        // parameter name `$orderBy`.
        val params = listOfNotNull(
            typeFilter?.let { Parameter("type", it) },
            stateFilter?.let { Parameter("state", it) },
            orderBy?.let { Parameter("\$orderBy", it) },
            lang?.let { Parameter("language", it) },
        )
        return when (val result = api.getSubscriptionGroups(params)) {
            is ResultAPI.Success -> {
                val groups = result.value.subscriptionGroups.orEmpty()
                // Each item is converted with the id of the group it came from.
                val programs = groups.flatMap { group -> group.subscriptionItems.orEmpty().map { it.toDvrDomain(group.id) } }
                // States are compared ignoring case.
                fun inState(state: String) = programs.filter { it.recordingStatus.equals(state, true) }
                val quota = result.value.quota
                // Bytes are preferred over seconds for both the total and the consumed amount.
                val total = quota?.totalBytes ?: quota?.totalSeconds
                val consumed = quota?.consumedBytes ?: quota?.consumedSeconds
                // `expired` is the inverse of the bootstrap's `dvrEnabled`. The percentage is 0
                // without a quota or with a zero total; otherwise 125 consumed of 500 gives 25.
                VODvrInfoResponse(
                    metadata,
                    VODvrInfo(
                        expired = !Controller.bootstrap.dvrEnabled,
                        diskFullPercentage = if (total != null && total > 0) (consumed ?: 0) * 100 / total else 0,
                        totalQuotaBytes = quota?.totalBytes,
                        totalQuotaTimeSeconds = quota?.totalSeconds,
                        consumedQuotaBytes = quota?.consumedBytes,
                        consumedQuotaTimeSeconds = quota?.consumedSeconds,
                        recorded = inState(MKSubscriptionItem.RECORDED),
                        recording = inState(MKSubscriptionItem.RECORDING),
                        scheduled = inState(MKSubscriptionItem.SCHEDULED),
                        failured = inState(MKSubscriptionItem.FAILED),
                    )
                )
            }
            is ResultAPI.Failure -> failure(metadata, result.failure)
        }
    }

    /**
     * The recordings of season seasonId in subscription recordingId whose state is one of filters'
     * comma-separated states (all of them when it is empty).
     */
    suspend fun getRecordingEpisodes(recordingId: String, seasonId: String, filters: String?): ApiResponse {
        val metadata = metadata("GetRecordingEpisodesList")
        // Parsed as in `getRecordingSeasonIdList`: an empty result keeps every state.
        val states = filters?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        // An empty `seasonId` keeps all seasons. Unlike `getRecordingSeasonIdList`, an unknown
        // `recordingId` gives an empty list, not null.
        return when (val result = api.getSubscriptionGroups(null)) {
            is ResultAPI.Success -> VODvrProgramList(
                metadata,
                result.value.subscriptionGroups.orEmpty().filter { it.id == recordingId }
                    .flatMap { it.subscriptionItems.orEmpty() }
                    .filter { seasonId.isEmpty() || it.programDetails?.seasonId == seasonId }
                    .filter { states.isEmpty() || states.any { state -> state.equals(it.itemState, true) } }
                    .map { it.toDvrDomain(recordingId) }
            )
            is ResultAPI.Failure -> failure(metadata, result.failure)
        }
    }

    /**
     * The settings a recording of program id on channel channelNumber at startDate can take:
     * Definition (Single, and Series for an episode), StartPadding and EndPadding (seconds; the
     * configured ones, the household's end padding first chosen). For a recording being changed
     * (subscription recordingId) its own definition is the one first chosen.
     */
    suspend fun getNewRecordConf(id: String?, recordingId: String?, channelNumber: String?, startDate: Long): ApiResponse {
        val metadata = metadata("GetNewRecordConf")
        // Fails locally with status `"400"` without calling the server.
        if (id.isNullOrEmpty()) return failure(metadata, MKApiException(message = "No program to record", httpStatusCode = "400"))
        return when (val result = api.getNewRecordConfig(id)) {
            is ResultAPI.Success -> {
                val schedules = result.value.schedules.orEmpty()
                // Picks the schedule starting exactly at `startDate` (epoch ms), on
                // `channelNumber` when one is given; otherwise it falls back to the first
                // schedule.
                val airing = schedules.firstOrNull {
                    (channelNumber == null || it.channelNumber?.toString() == channelNumber) &&
                        it.startUtc?.let { start -> Instant.parse(start).toEpochMilliseconds() } == startDate
                } ?: schedules.firstOrNull()
                // Without a stored config, the padding options come out empty.
                val config = localStorage.getDvrConfig()?.takeIf { it.isNotEmpty() }?.let { Json.decodeFromString<MKDvrConfig?>(it) }
                // Series is offered only when the chosen airing has a series id.
                val definitions = if (airing?.seriesId.isNullOrEmpty()) listOf(SINGLE) else listOf(SINGLE, SERIES)
                // Uses the list of end paddings, or else the single configured value, or else
                // nothing.
                val endPaddings = config?.endPaddingOptions.orEmpty().map { it.toString() }
                    .ifEmpty { listOfNotNull(config?.endPaddingSeconds?.toString()) }
                // Only an edit costs a second fetch. A failed fetch, a missing group or a null
                // definition all fall back to `SINGLE`.
                val definition = recordingId?.let { current ->
                    (api.getSubscriptionGroups(null) as? ResultAPI.Success)?.value?.subscriptionGroups
                        ?.firstOrNull { it.id == current }?.definition
                } ?: SINGLE
                // StartPadding offers only the configured value. EndPadding is preselected with
                // `Controller.endLateSeconds` whether or not that value is in its list.
                VORecordingOptionList(
                    metadata,
                    listOf(
                        VORecordingOption(DEFINITION, DEFINITION, definitions, definition),
                        VORecordingOption(START_PADDING, START_PADDING, listOfNotNull(config?.startPaddingSeconds?.toString()),
                            config?.startPaddingSeconds?.toString()),
                        VORecordingOption(END_PADDING, END_PADDING, endPaddings, Controller.endLateSeconds),
                    )
                )
            }
            is ResultAPI.Failure -> failure(metadata, result.failure)
        }
    }

    /**
     * Records a program: settings are "Name=value" entries (ProgramId, Definition, StartPadding, EndPadding, KeepUntil);
     * without an EndPadding, the household's end padding goes with it.
     */
    suspend fun addNewRecord(settings: Array<String?>?): ApiResponse {
        val metadata = metadata("AddNewRecord")
        // Parsed by `toSettingsMap`; unknown names are ignored by the request.
        val values = settings.toSettingsMap()
        // A non-numeric padding becomes null. EndPadding falls back to
        // `Controller.endLateSeconds`, so `"0"` sends 0.
        val body = SubscriptionsRequest(
            programId = values[PROGRAM_ID],
            definition = values[DEFINITION] ?: SINGLE,
            startPadding = values[START_PADDING]?.toIntOrNull(),
            endPadding = (values[END_PADDING] ?: Controller.endLateSeconds).toIntOrNull(),
            keepUntil = values[KEEP_UNTIL],
        )
        return when (val result = api.createNewRecord(body)) {
            is ResultAPI.Success -> {
                // Drops the cached groups so the next cached read sees the new recording.
                CacheStorage.delete(SUBSCRIPTION_GROUPS)
                VODvrRecordingResponse(metadata, VODvrRecordingState(recordingId = result.value.id, status = result.value.state))
            }
            is ResultAPI.Failure -> failure(metadata, result.failure)
        }
    }

    /** Changes the paddings of a whole subscription, or of one recording when only its item id is given. */
    suspend fun editRecording(recordingId: String?, recordingItemId: String?, settings: Array<String?>?): ApiResponse {
        val metadata = metadata("EditRecording")
        val values = settings.toSettingsMap()
        val body = SubscriptionsEditRequest(
            startPadding = values[START_PADDING]?.toIntOrNull(),
            endPadding = values[END_PADDING]?.toIntOrNull(),
            keepUntil = values[KEEP_UNTIL],
        )
        // When both ids are given, the subscription id wins and the item id is ignored.
        val result = if (!recordingId.isNullOrEmpty()) api.editRecording(recordingId, body)
        else api.editItemRecording(recordingItemId.orEmpty(), body)
        return when (result) {
            is ResultAPI.Success -> {
                CacheStorage.delete(SUBSCRIPTION_GROUPS)
                // Keeps the given subscription id when the server returns none.
                VODvrRecordingResponse(
                    metadata,
                    VODvrRecordingState(recordingId = result.value.id ?: recordingId, recordingItemId = recordingItemId, status = result.value.state)
                )
            }
            is ResultAPI.Failure -> failure(metadata, result.failure)
        }
    }

    /** Deletes one recording (its item id), or the whole subscription when no item is given. */
    suspend fun deleteRecording(recordingId: String?, recordingItemId: String?): ApiResponse {
        // The item id wins; with neither id, an empty subscription list is sent.
        val body = if (!recordingItemId.isNullOrEmpty()) RecordingToDeleteRequest(scheduledItemIds = listOf(recordingItemId))
        else RecordingToDeleteRequest(subscriptionIds = listOfNotNull(recordingId))
        return done(metadata("DeleteRecording"), api.deleteRecording(body))
    }

    /** Cancels a scheduled or running recording (its item id, else the id given as recordingId). */
    suspend fun cancelRecording(recordingId: String?, recordingItemId: String?): ApiResponse {
        // An empty item id is treated as absent, so `recordingId` is used.
        val body = StopRecordingRequest(listOfNotNull(recordingItemId?.takeIf { it.isNotEmpty() } ?: recordingId))
        return done(metadata("CancelRecording"), api.cancelRecording(body))
    }

    /**
     * Shared by delete and cancel. A successful call with a null body counts as true.
     */
    private fun done(metadata: VOMetadata, result: ResultAPI<Boolean?, MKApiException>): ApiResponse = when (result) {
        is ResultAPI.Success -> {
            CacheStorage.delete(SUBSCRIPTION_GROUPS)
            VOBooleanResponse(metadata, result.value ?: true)
        }
        is ResultAPI.Failure -> failure(metadata, result.failure)
    }

    /**
     * Entries without `"="` are dropped, and values split at the first `"="`, so `"KeepUntil=a=b"`
     * gives `"a=b"`. Keys and values are trimmed, and a repeated name keeps its last value.
     */
    private fun Array<String?>?.toSettingsMap(): Map<String, String> =
        orEmpty().filterNotNull().filter { it.contains("=") }
            .associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() }

    private fun metadata(method: String) = VOMetadata(methodName = method, timestamp = Clock.System.now().toEpochMilliseconds())

    /**
     * Copies the exception's message and HTTP status; the status text is always `"FAILURE"`.
     */
    private fun failure(metadata: VOMetadata, e: MKApiException) = VOExceptionResponse(
        metadata = metadata,
        exception = VOExceptionObject(message = e.message, status = "FAILURE", serverStatusCode = e.httpStatusCode),
    )
}
