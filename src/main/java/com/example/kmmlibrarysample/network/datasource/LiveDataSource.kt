/*
 * Serves live-TV data (channels, subscriptions, EPG programs, catchup and upcoming events,
 * playback info and SDK tokens) by calling LiveService and mapping the DTO results into
 * ApiResponse domain objects. Channel data is cached as JSON strings in CacheStorage under
 * "channels_cache" (domain list) and "channels_map" (raw DTO), and these are filled on first use.
 * EPG programs are cached in process-wide companion maps keyed by date, slot and station, with at
 * most 16 slots kept before the oldest is evicted. Controller holds the shared timestamps, timer
 * and filter state that decide when channels and EPG are refetched. resetChannelsCache runs
 * checkChannelMap before updateChannels so that a changed channel-map id forces a channel reload.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.EpgSlot
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOPivot
import com.example.kmmlibrarysample.entity.domain.common.VOProgram
import com.example.kmmlibrarysample.entity.domain.common.VOProgramListEntity
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOChannelList
import com.example.kmmlibrarysample.entity.domain.response.VOChannelResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetCatchupLibraryResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetLivePlayingInfoResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetUpcomingEventsResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetVodFilters
import com.example.kmmlibrarysample.entity.domain.response.VOProgramLists
import com.example.kmmlibrarysample.entity.domain.response.VOStringResponse
import com.example.kmmlibrarysample.entity.dto.MKChannelList
import com.example.kmmlibrarysample.entity.dto.MKProgram
import com.example.kmmlibrarysample.entity.dto.MKSubscribedChannelList
import com.example.kmmlibrarysample.extension.fromCombinedId
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.helper.DateSlotConverter
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.LiveService
import com.example.kmmlibrarysample.storage.LocalStorageManager
import io.ktor.util.date.GMTDate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Every network failure is turned into a VOExceptionResponse with errorCode "FAILURE" instead of
 * being thrown. All instances share the EPG cache in the companion object.
 */
class LiveDataSource {
    private val api = LiveService()

    /**
     * Writes empty strings rather than removing the keys; readers that use isNullOrEmpty treat an
     * empty value as a cache miss.
     */
    fun clearChannelsCache() {
        CacheStorage.put("channels_cache", "")
        CacheStorage.put("channels_map", "")
    }

    /**
     * Drops every cached EPG slot, the requested-slot keys and the eviction order, and also resets
     * the service's last-modified record, so the next EPG request goes back to the network.
     */
    fun clearEpgCache() = synchronized(cacheEpgSlots) {
        cacheEpgSlots.clear()
        epgSlotCached.clear()
        api.clearEpgSlotLastModified()
        pivotSlots.clear()
    }

    /**
     * Returns the cached channel list when one exists, with no network call. Otherwise it fetches
     * channels and subscriptions, caches the result, then applies filterBy. The filter string is
     * only passed through to filterBy.
     */
    suspend fun getChannels(filters: String = "ghost|false"): ApiResponse {
        val oldCache = CacheStorage.getOrNull("channels_cache")
        if (!oldCache.isNullOrEmpty()) {
            val list = Json.decodeFromString<VOChannelList>(oldCache)
            return list.filterBy(filters)
        }
        var response: ApiResponse? = null
        coroutineScope {
            response = when (val channelsDto = api.getChannelsDto()) {
                is ResultAPI.Success -> {
                    // A subscription failure does not fail the call; the channels are then built
                    // with no subscription data.
                    val subscribedChannels = when (val subscriptions = api.getSubscribedChannels()) {
                        is ResultAPI.Success -> subscriptions.value
                        is ResultAPI.Failure -> null
                    }
                    updateChannelCache(channelsDto.value, subscribedChannels).filterBy(filters)
                }

                is ResultAPI.Failure -> {
                    val voMetadata = VOMetadata("GetChannelsList", null, Clock.System.now().toEpochMilliseconds())
                    val voException = VOExceptionObject(message = channelsDto.failure.message, errorCode = "FAILURE", httpStatusCode = channelsDto.failure.httpStatusCode)
                    VOExceptionResponse(voMetadata, voException)
                }
            }
        }
        // Every branch of the when assigns response, so it is non-null once the scope returns.
        return response!!
    }

    /**
     * Returns true only when the server's updatedUtc is newer than Controller.updatedChannelUtc,
     * and in that case rewrites the channel cache. The refresh timer is reset first, so a failed
     * fetch still waits a full interval. A missing updatedUtc counts as 0, which is newer only
     * after checkChannelMap has set the stored value to -1.
     */
    private suspend fun updateChannels(): Boolean {
        Controller.channelMapTimerJob.resetTimer(Controller.channelMapRefreshTime * 1_000L)
        when (val apiResponse = api.getChannelsDto()) {
            is ResultAPI.Success -> {
                val dto = apiResponse.value
                val serverUtc = dto.updatedUtc?.let { Instant.parse(it).toEpochMilliseconds() } ?: 0L
                return if (serverUtc > Controller.updatedChannelUtc) {
                    var channelSubscriptions: MKSubscribedChannelList? = null
                    when (val ap = api.getSubscribedChannels()) {
                        is ResultAPI.Success -> {
                            channelSubscriptions = ap.value
                        }

                        is ResultAPI.Failure -> Unit
                    }
                    updateChannelCache(dto, channelSubscriptions)
                    true
                } else {
                    false
                }
            }

            is ResultAPI.Failure -> return false
        }
    }

    /**
     * Stores both the domain list, read back by getChannels and its lookups, and the raw DTO, read
     * back by getChannelMap. It records the server timestamp that updateChannels compares against
     * and the local refresh time that startTimer uses.
     */
    private fun updateChannelCache(channel: MKChannelList, subscribedChannels: MKSubscribedChannelList?): VOChannelList {
        val channels = channel.toDomain(subscribedChannels)
        clearChannelsCache()
        CacheStorage.put(
            "channels_cache",
            Json.encodeToString(channels)
        )
        CacheStorage.put(
            "channels_map",
            Json.encodeToString(channel)
        )
        Controller.updatedChannelUtc = channel.updatedUtc?.let { Instant.parse(it).toEpochMilliseconds() } ?: 0L
        Controller.channelMapLastRefreshed = Clock.System.now().toEpochMilliseconds()
        return channels
    }

    /**
     * Fills the cache through getChannels when "channels_map" is missing or empty, and falls
     * back to an empty JSON object if it is still missing or empty.
     */
    private suspend fun getChannelMap(): MKChannelList {
        var channelsMap = CacheStorage.getOrNull("channels_map")
        if (channelsMap.isNullOrEmpty()) {
            getChannels()
            channelsMap = CacheStorage.getOrNull("channels_map")
        }
        return Json.decodeFromString<MKChannelList>(channelsMap.takeUnless { it.isNullOrEmpty() } ?: "{}")
    }

    /**
     * Looks only at the cache, so it returns -1 before channels are loaded, when no channel
     * matches, or when the match has no number. Channels whose isGhostChannel is true or null are
     * skipped.
     */
    fun getChannelNumber(serviceId: String): Int {
        val channelsEntry = CacheStorage.getOrNull("channels_cache")
        if (!channelsEntry.isNullOrEmpty()) {
            val channels = Json.decodeFromString<VOChannelList>(channelsEntry)
            return channels.response.firstOrNull { it.isGhostChannel == false && it.originalServiceId == serviceId }
                ?.number ?: -1
        }
        return -1
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun getChannelProgram(stationId: String): VOProgram? {
        // Start and end are both set to now, so the converter yields the slot holding the current
        // moment; firstOrNull copes with an empty result.
        val currentUtc = Clock.System.now().toEpochMilliseconds()
        val currentSlot = DateSlotConverter().convert(
            currentUtc.toString(),
            currentUtc.toString()
        ).firstOrNull()
        val programs = currentSlot?.let { slot ->
            getEpg(
                stationId,
                listOf(slot),
                currentUtc.toString(),
                currentUtc.toString()
            ).response
        }
            ?.firstOrNull { guideGroup -> guideGroup.channelId == stationId }?.programs
        // A program is current when start <= now < end. For example, with now = 1000, a program
        // from 900 to 1000 is skipped and one from 1000 to 1100 is chosen.
        return programs?.firstOrNull { program ->
            program.startDate != null && program.startDate <= currentUtc
                    && program.endDate != null && program.endDate > currentUtc
        }
    }

    suspend fun getSubscribedChannelList(): ApiResponse {
        when (val apiResponse = api.getSubscribedChannels()) {
            is ResultAPI.Success -> {
                val subscribedChannels = apiResponse.value

                val channels = getChannels(filters = "ghost|true")
                if (channels !is VOChannelList) return channels
                val channelsMap = if (!channels.response.isNullOrEmpty()) {
                    channels.response.associate { channel -> channel.number.toString() to channel.externalChannelId }
                } else {
                    null
                }
                return subscribedChannels.toDomain(channelsMap)
            }
            is ResultAPI.Failure -> {
                val voMetadata = VOMetadata("GetSubscribedChannelList", null, Clock.System.now().toEpochMilliseconds())
                val voException = VOExceptionObject(message = apiResponse.failure.message, errorCode = "FAILURE", httpStatusCode = apiResponse.failure.httpStatusCode)
                return VOExceptionResponse(voMetadata, voException)
            }
        }
    }

    /**
     * Merges the cached programs for one slot into channelEventList and returns the ids that have
     * no cached entry in that slot. Ids are separated by ";"; an empty string gives no ids,
     * because splitting it would yield one empty id.
     */
    fun getCachedEvents(
        channelIds: String,
        epgSlot: EpgSlot,
        channelEventList: MutableMap<String, VOProgramListEntity>
    ): List<String> = synchronized(cacheEpgSlots) {
        // Each missing id gets an empty list as a marker, so later calls treat it as known and
        // empty rather than missing.
        val ids = if (channelIds != "") channelIds.split(";") else listOf()
        val channelsEntry = cacheEpgSlots[epgSlot.date]?.get(epgSlot.slot)

        val noPrograms = mutableListOf<String>()
        if (!channelsEntry.isNullOrEmpty()) {
            ids.forEach { serviceId ->
                val programListDetail = channelsEntry[serviceId]
                if (programListDetail == null) {
                    noPrograms.add(serviceId)
                    channelsEntry[serviceId] = mutableListOf()
                } else if (programListDetail.isNotEmpty()) {
                    if (!channelEventList.containsKey(serviceId)) {
                        // toMutableList copies the cached list, so the addAll calls that merge
                        // later slots do not grow the cache's own list.
                        channelEventList[serviceId] = VOProgramListEntity("ProgramList", serviceId, serviceId, programListDetail.toMutableList())
                    } else {
                        channelEventList[serviceId]?.programs?.addAll(programListDetail)
                    }
                }
            }
        }

        noPrograms
    }

    /**
     * For every slot, fully uncached slots request all channelIds, while cached slots request only
     * the ids that getCachedEvents reports as missing. Fetched slots are handed to getEpgScope,
     * and the result is whatever channelEventList holds when the scope ends. The metadata count is
     * the number of channels returned, not the number of programs.
     */
    suspend fun getEpg(
        channelIds: String,
        epgSlots: List<EpgSlot>,
        startTime: String,
        endTime: String
    ): VOProgramLists {
        val currentUtc = Clock.System.now().toEpochMilliseconds()
        val channelEventList = mutableMapOf<String, VOProgramListEntity>()

        val newSlots = mutableMapOf<EpgSlot, String>()
        // With channelIds = "a;b" and slot S already caching "a", only "b" is queued for S; a slot
        // with nothing cached queues "a;b".
        epgSlots.forEach { epgSlot ->
            val channelsEntry = cacheEpgSlots[epgSlot.date]?.get(epgSlot.slot)
            if (!channelsEntry.isNullOrEmpty()) {
                val noPrograms = getCachedEvents(channelIds, epgSlot, channelEventList)
                if (noPrograms.isNotEmpty()) {
                    newSlots[epgSlot] = noPrograms.joinToString(";")
                }
            } else {
                newSlots[epgSlot] = channelIds
            }
        }

        if (newSlots.size > 0) {
            val programLists = mutableListOf<VOProgramListEntity>()
            // coroutineScope makes getEpg wait until every child coroutine started by getEpgScope
            // has finished before building the response.
            coroutineScope {
                getEpgScope(newSlots, programLists, this@LiveDataSource, channelIds, channelEventList)
            }
        }

        val response = channelEventList.values.toList()
        val voMetadata = VOMetadata("GetProgramLists", response.size, currentUtc)
        return VOProgramLists(voMetadata, response)
    }

    /**
     * Keeps pivotSlots as a recency list, oldest first, holding at most 16 slots. A slot seen
     * again moves to the end. When the list is full, the oldest slot is evicted with its programs
     * and both of its requested-slot keys (true and false), and its date entry is removed once it
     * holds no slots.
     */
    private fun updateCachedSlots(epgSlot: EpgSlot) {
        if (pivotSlots.contains(epgSlot)) {
            pivotSlots.remove(epgSlot)
        } else if (pivotSlots.size == 16) {
            val oldSlot = pivotSlots.removeFirst()
            if (oldSlot != epgSlot) {
                cacheEpgSlots[oldSlot.date]?.remove(oldSlot.slot)
                if (cacheEpgSlots[oldSlot.date]?.isEmpty() == true) {
                    cacheEpgSlots.remove(oldSlot.date)
                }
                epgSlotCached.remove("${oldSlot.date}_${oldSlot.slot}_true")
                epgSlotCached.remove("${oldSlot.date}_${oldSlot.slot}_false")
            }
        }
        pivotSlots.add(epgSlot)
    }

    /**
     * Each date, slot and ghost-filter combination is fetched at most once. Overlapping calls wait
     * for the fetch in flight, so they find its programmes cached; the key is removed on failure so
     * a later call can retry.
     */
    suspend fun getEpgSlot(epgSlot: EpgSlot): EpgSlot = synchronized(epgSlotLocks) {
        epgSlotLocks.getOrPut("${epgSlot.date}_${epgSlot.slot}_${Controller.ghostFilters}") { Mutex() }
    }.withLock {
        if (epgSlotCached.contains("${epgSlot.date}_${epgSlot.slot}_${Controller.ghostFilters}")) {
            return epgSlot
        }

        epgSlotCached.add("${epgSlot.date}_${epgSlot.slot}_${Controller.ghostFilters}")

        when (val result = api.getEpgPrograms(epgSlot.date, epgSlot.slot)) {
            // The slots are fetched in parallel: one thread at a time changes the cache, as
            // getCachedEvents reads it, or two slots of a new date each put their own date map.
            is ResultAPI.Success -> synchronized(cacheEpgSlots) {
                val channelsEpg = result.value
                // Stations that already have non-empty cached programs for this slot are left out,
                // so merging with putAll never replaces them. Stations that had only the empty
                // marker are filled in.
                val eventsKeySet =
                    cacheEpgSlots[epgSlot.date]?.get(epgSlot.slot)?.filterValues { it.isNotEmpty() }?.keys
                        ?: emptyList()
                val filteredChannelEpg = channelsEpg.filter { !eventsKeySet.contains(it.stationId) }
                val newPrograms =
                    filteredChannelEpg.groupBy { it.stationId }
                        .mapValues { it.value.map { `value` -> `value`.toDomain() }.toMutableList() }
                        .toMutableMap()
                // Slots whose fetch brings nothing new do not take part in eviction ordering.
                if (newPrograms.isNotEmpty()) {
                    updateCachedSlots(epgSlot)
                }
                if (cacheEpgSlots.containsKey(epgSlot.date)) {
                    if (cacheEpgSlots[epgSlot.date]!!.containsKey(epgSlot.slot)) {
                        cacheEpgSlots[epgSlot.date]!![epgSlot.slot]!!.putAll(newPrograms)
                    } else {
                        cacheEpgSlots[epgSlot.date]!![epgSlot.slot] = newPrograms
                    }
                } else {
                    cacheEpgSlots[epgSlot.date] = mutableMapOf(epgSlot.slot to newPrograms)
                }
            }
            is ResultAPI.Failure -> epgSlotCached.remove("${epgSlot.date}_${epgSlot.slot}_${Controller.ghostFilters}")
        }
        epgSlot
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun getDefaultProgram(channelIds: String): MutableList<VOProgram> {
        var programs = mutableListOf<VOProgram>()
        val response = getChannels(filters = "ghost|true") as? VOChannelList
        response?.response?.associateBy { channel -> channel.originalServiceId.toString() }?.get(channelIds)?.let {
            programs.add(it.toDefaultProgram())
        }
        return programs
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun getCatchupEvents(slot: EpgSlot?, skip: Int = 0, top: Int?): ApiResponse {
        if (slot == null) {
            val invalidStartDate =
                "Slot is not valid"
            val voMetadata =
                VOMetadata("GetCatchupPrograms", null, Clock.System.now().toEpochMilliseconds())
            val voException = VOExceptionObject(errorCode = "FAILURE", reason = invalidStartDate)
            return VOExceptionResponse(voMetadata, voException)
        }

        when (val apiResponse = api.getCatchupEpgPrograms(slot.date)) {
            is ResultAPI.Success -> {
                val response = apiResponse.value

                val featuredEvents = mutableListOf<MKProgram>()
                response.forEach { slotPrograms ->
                    featuredEvents.addAll(slotPrograms.programs ?: emptyList())
                }
                val distinctEvents = featuredEvents.distinctBy { x -> x.programId }
                // With 10 distinct programs and skip 2: top 5 gives limit 7 (items 2 to 6); top 20
                // exceeds the size, so limit becomes 10 (items 2 to 9); a null top also gives
                // limit 10.
                val limit = top?.takeIf { it + skip <= distinctEvents.size }?.plus(skip) ?: distinctEvents.size
                val programs = distinctEvents.map { vProgram -> vProgram.toFeedDomain() }.subList(minOf(skip, limit), limit)
                val head = VOMetadata("GetUnifiedList", distinctEvents.size, Clock.System.now().toEpochMilliseconds())
                return VOGetCatchupLibraryResponse(head, programs)
            }
            is ResultAPI.Failure -> {
                val voMetadata = VOMetadata("GetUnifiedList", null, Clock.System.now().toEpochMilliseconds())
                val voException = VOExceptionObject(errorCode = "FAILURE", message = apiResponse.failure.message, httpStatusCode = apiResponse.failure.httpStatusCode)
                return VOExceptionResponse(voMetadata, voException)
            }
        }
    }

    /**
     * Reads playback data from the raw channel DTO, loading channels first if the map was never
     * cached.
     */
    suspend fun getLivePlayingInfo(
        channelId: String,
    ): ApiResponse {
        val voMetadata =
            VOMetadata("GetLivePlayingInfo", null, Clock.System.now().toEpochMilliseconds())
        val mkMap = getChannelMap()
        val voHeroInfo = mkMap.toLivePlaybackDomain(channelId)
        return VOGetLivePlayingInfoResponse(voMetadata, voHeroInfo)
    }

    suspend fun fetchUpcomingEvent(
        eventId: String,
        isSeries: Boolean,
        request: Request,
    ): ApiResponse {
        when (val apiResponse = api.getUpcomingEvents(eventId, isSeries, request.toParam())) {
            is ResultAPI.Success -> {
                val response = apiResponse.value

                // Only the cached channels are used here; when the cache is empty the programs are
                // mapped against an empty list and no channel fetch is made.
                val channelStr = CacheStorage.getOrNull("channels_cache")
                val channels = if (!channelStr.isNullOrEmpty()) {
                    Json.decodeFromString<VOChannelList>(channelStr).response
                } else {
                    listOf()
                }

                val voMetadata =
                    VOMetadata("GetUpcomingEvents", response.size, Clock.System.now().toEpochMilliseconds())
                return VOGetUpcomingEventsResponse(voMetadata, response.map { program -> program.toProgramDomain(channels) })
            }
            is ResultAPI.Failure -> {
                val voMetadata = VOMetadata("GetUpcomingEvents", null, Clock.System.now().toEpochMilliseconds())
                val voException = VOExceptionObject(errorCode = "FAILURE", message = apiResponse.failure.message, httpStatusCode = apiResponse.failure.httpStatusCode)
                return VOExceptionResponse(voMetadata, voException)
            }
        }
    }

    suspend fun getTrendingChannels(request: Request): ApiResponse {
        when (val apiResponse = api.getTrendingChannels(request.toParam())) {
            is ResultAPI.Failure -> {
                val voMetadata = VOMetadata("GetTrendingChannels", null, Clock.System.now().toEpochMilliseconds())
                val voException = VOExceptionObject(errorCode = "FAILURE", message = apiResponse.failure.message, httpStatusCode = apiResponse.failure.httpStatusCode)
                return VOExceptionResponse(voMetadata, voException)
            }
            is ResultAPI.Success -> {
                // Trending items are matched to cached channels by the id that fromCombinedId
                // extracts from externalChannelId. A null channel list from
                // toTrendingChannelListDomain becomes an empty list.
                val channels = getChannels()
                val channelsMap = (channels as? VOChannelList)?.response
                val response = apiResponse.value

                val channelList = if (channelsMap.isNullOrEmpty()) {
                    response.toTrendingChannelListDomain(null)
                } else {
                    val newChannelsMap = channelsMap.associateBy { fromCombinedId(it.externalChannelId) }
                    response.toTrendingChannelListDomain(newChannelsMap)
                }

                val voMetadata = VOMetadata("GetTrendingChannels", response.items?.size, Clock.System.now().toEpochMilliseconds())
                return VOChannelList(voMetadata, channelList ?: listOf())
            }
        }
    }

    /**
     * Resolves the channel from the cached list, or fetches and caches it on a miss. Both
     * "channels_cache" and "channels_map" are written in this path. The channel in the response is null when no
     * channel has that number.
     */
    suspend fun getChannel(number: Int): ApiResponse {
        var voChannel: VOChannelList

        val channelsEntry = CacheStorage.getOrNull("channels_cache")
        if (!channelsEntry.isNullOrEmpty()) {
            voChannel = Json.decodeFromString<VOChannelList>(channelsEntry)
        } else {
            when (val channelsDto = api.getChannelsDto()) {
                is ResultAPI.Failure -> {
                    val voMetadata = VOMetadata("GetChannelsList", null, Clock.System.now().toEpochMilliseconds())
                    val voException = VOExceptionObject(errorCode = "FAILURE", message = channelsDto.failure.message, httpStatusCode = channelsDto.failure.httpStatusCode)
                    return VOExceptionResponse(voMetadata, voException)
                }

                is ResultAPI.Success -> {
                    val dto = channelsDto.value

                    when (val apiSChannels = api.getSubscribedChannels()) {
                        is ResultAPI.Failure -> {
                            // A subscription failure still yields a channel list, built without
                            // subscription data.
                            voChannel = dto.toDomain()
                        }
                        is ResultAPI.Success -> {
                            val subscribedChannelList = apiSChannels.value
                            voChannel = dto.toDomain(subscribedChannelList)
                        }
                    }
                    CacheStorage.put(
                        "channels_cache",
                        Json.encodeToString(voChannel)
                    )
                    CacheStorage.put(
                        "channels_map",
                        Json.encodeToString(dto)
                    )
                }
            }
        }
        val channel = voChannel.response.firstOrNull { it.number == number }
        val voMetadata =
            VOMetadata("GetChannel", null, Clock.System.now().toEpochMilliseconds())
        return VOChannelResponse(voMetadata, channel)
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun getLiveFilters(): ApiResponse {
        val filters = mutableListOf<VOPivot>()

        val voMetadata =
            VOMetadata("getLiveFilters", null, Clock.System.now().toEpochMilliseconds())
        return VOGetVodFilters(voMetadata, filters)
    }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun getMKSdkToken(): String {
        val response = Controller.accessToken
        val voMetadata = VOMetadata("getMKSdkToken", null, Clock.System.now().toEpochMilliseconds())
        val voToken = VOStringResponse(voMetadata, response)
        return Json.encodeToString(voToken)
    }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    suspend fun getDisneySdkToken(host: String, eventId: String): String {
        return when (val apiResponse = api.getDisneySdkToken(host, eventId)) {
            is ResultAPI.Success -> {
                // removeSurrounding strips one leading and one trailing double quote only when
                // both are present; otherwise the value is kept as it is.
                val token = apiResponse.value.removeSurrounding("\"")
                val voMetadata =
                    VOMetadata("getDisneySdkToken", null, Clock.System.now().toEpochMilliseconds())
                val voToken = VOStringResponse(voMetadata, token)
                Json.encodeToString(voToken)
            }

            is ResultAPI.Failure -> {
                val voMetadata = VOMetadata("getDisneySdkToken", null, Clock.System.now().toEpochMilliseconds())
                val voException = VOExceptionObject(errorCode = "FAILURE", message = apiResponse.failure.message, httpStatusCode = apiResponse.failure.httpStatusCode)
                Json.encodeToString(VOExceptionResponse(voMetadata, voException))
            }
        }
    }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    suspend fun getESPNSdkToken(
        host: String,
        channelName: String,
        uniqueEventId: String
    ): String {
        return when (val apiResponse = api.getESPNSdkToken(host, channelName, uniqueEventId)) {
            is ResultAPI.Success -> {
                // The body is decoded as a JSON string literal, which removes the quotes and also
                // unescapes its contents.
                val token = Json.decodeFromString<String>(apiResponse.value)
                val voMetadata = VOMetadata("getESPNSdkToken", 1, Clock.System.now().toEpochMilliseconds())

                Json.encodeToString(VOStringResponse(voMetadata, token))
            }
            is ResultAPI.Failure -> {
                val voMetadata = VOMetadata("getESPNSdkToken", null, Clock.System.now().toEpochMilliseconds())
                val voException = VOExceptionObject(errorCode = "FAILURE", message = apiResponse.failure.message, httpStatusCode = apiResponse.failure.httpStatusCode)
                Json.encodeToString(VOExceptionResponse(voMetadata, voException))
            }
        }
    }

    /**
     * Fetches one slot directly, bypassing the EPG cache, keeps programs that start after now, and
     * returns the first such program per station in the server's order.
     */
    suspend fun getUpcomingChannelEvent(slot: EpgSlot?): ApiResponse {
        if (slot == null) {
            val invalidStartDate =
                "Slot is not valid"
            val voMetadata =
                VOMetadata(
                    "GetUpcomingChannelEvent",
                    null,
                    Clock.System.now().toEpochMilliseconds()
                )
            val voException = VOExceptionObject(errorCode = "FAILURE", reason = invalidStartDate)
            return VOExceptionResponse(voMetadata, voException)
        }

        val currentUtc = Clock.System.now().toEpochMilliseconds()
        when (val apiResponse = api.getEpgPrograms(slot.date, slot.slot)) {
            is ResultAPI.Success -> {
                val channelsEpg = apiResponse.value
                val filteredChannelEpg = channelsEpg
                    .filter {
                        Instant.parse(it.startUtc.toString()).toEpochMilliseconds() > currentUtc
                    }
                    .distinctBy { it.stationId }

                val voMetadata =
                    VOMetadata(
                        "GetUpcomingChannelEvent",
                        null,
                        Clock.System.now().toEpochMilliseconds()
                    )
                return VOGetUpcomingEventsResponse(voMetadata, filteredChannelEpg.map { it.toDomain() })
            }
            is ResultAPI.Failure -> {
                val voMetadata =
                    VOMetadata(
                        "GetUpcomingChannelEvent",
                        null,
                        Clock.System.now().toEpochMilliseconds()
                    )
                // Every fetch failure is reported with the same "Slot is not valid" reason,
                // without the HTTP details.
                val voException = VOExceptionObject(errorCode = "FAILURE", reason = "Slot is not valid")
                return VOExceptionResponse(voMetadata, voException)
            }
        }
    }

    /**
     * Loads the first four slots from the current one synchronously, then hands the whole day's
     * slot list to getInitialEpgScope on GlobalScope without waiting. Passing "" as channelIds
     * means cached slots add nothing new and only uncached slots are requested.
     */
    suspend fun getInitialEpg() {
        val currentUtc = Clock.System.now().toEpochMilliseconds()
        val totalTime = 24 * 60 * 60 * 1000
        // Integer division floors now to UTC midnight: for now = 90,000,000 ms, startLocal is
        // 86,400,000 and endLocal is 172,800,000, one day of 86,400,000 ms.
        val startLocal = currentUtc / totalTime * totalTime
        val endLocal = startLocal + totalTime

        val dateSlotConverter = DateSlotConverter()
        val totalEpgSlots = dateSlotConverter.convert(startLocal.toString(), endLocal.toString())
        val startSlot = dateSlotConverter.findSlotTime(GMTDate(currentUtc).hours)
        // Rotate the slots so that the list starts with the current slot
        while (totalEpgSlots[0].slot != startSlot) {
            totalEpgSlots.add(totalEpgSlots.removeAt(0))
        }

        // subList is a view over totalEpgSlots, so these four slots are the ones that follow the
        // rotation.
        val firstSlots = totalEpgSlots.subList(0, 4)
        getEpg("", firstSlots, startLocal.toString(), endLocal.toString())

        GlobalScope.launch {
            getInitialEpgScope(this@LiveDataSource, totalEpgSlots, startLocal, endLocal)
        }
    }

    /**
     * checkChannelMap must run first because a changed map id sets updatedChannelUtc to -1, which
     * makes updateChannels reload. The || short-circuits, so the EPG last-modified check runs only
     * when the channels did not change. On either change all EPG caches are rebuilt.
     */
    suspend fun resetChannelsCache(): Boolean {
        checkChannelMap()
        if (updateChannels() || api.checkEpgLastModified()) {
            clearEpgCache()
            getInitialEpg()
            return true
        }
        return false
    }

    /**
     * Saves a changed channel-map id into the bootstrap data and sets updatedChannelUtc to -1, so
     * the next updateChannels call sees any server timestamp as newer. Failures and a null id
     * leave everything unchanged.
     */
    suspend fun checkChannelMap() {
        when (val response = api.getChannelMap()) {
            is ResultAPI.Failure -> return
            is ResultAPI.Success -> {
                response.value.id?.let { newId ->
                    val ls = LocalStorageManager()
                    Controller.bootstrap.let {
                        if (newId != it.channelMapID) {
                            it.channelMapID = newId
                            ls.saveBootstrapData(Json.encodeToString(it))
                            Controller.updatedChannelUtc = -1
                        }
                    }
                }
            }
        }
    }

    /**
     * Schedules refreshChannelsOnTimer for the remainder of the refresh interval since the last
     * refresh. For example, with a 3600 s interval refreshed 1,000,000 ms ago, the wait is
     * 2,600,000 ms; once the interval has fully passed the wait is a flat hour. The last-refresh
     * time is then set to now.
     */
    fun startTimer() {
        val timeDiffPreviousMs = Clock.System.now()
            .toEpochMilliseconds() - Controller.channelMapLastRefreshed
        val channelMapRefreshTime = Controller.channelMapRefreshTime * 1_000L
        val timeRemaining = if (timeDiffPreviousMs < channelMapRefreshTime) {
            channelMapRefreshTime - timeDiffPreviousMs
        } else {
            60 * 60 * 1_000L
        }

        Controller.channelMapTimerJob.startTimer(timeRemaining) {
            GlobalScope.launch {
                refreshChannelsOnTimer(this@LiveDataSource)
            }
        }
        Controller.channelMapLastRefreshed = Clock.System.now().toEpochMilliseconds()
    }

    companion object {
        /**
         * EPG cache shaped as date to slot to station id to programs. An empty program list marks
         * a station known to have no programs in that slot.
         */
        private val cacheEpgSlots = mutableMapOf<String, MutableMap<String, MutableMap<String, MutableList<VOProgram>>>>()
        /**
         * Slots in eviction order, oldest first, capped at 16 by updateCachedSlots.
         */
        private var pivotSlots = mutableListOf<EpgSlot>()
        /**
         * Keys of the form "date_slot_ghostFilters" for slot fetches that are in flight or
         * finished, checked by getEpgSlot.
         */
        private val epgSlotCached: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
        /**
         * One lock for each key of epgSlotCached: a call for a slot whose fetch is in flight waits for it.
         */
        private val epgSlotLocks = mutableMapOf<String, Mutex>()
    }
}
