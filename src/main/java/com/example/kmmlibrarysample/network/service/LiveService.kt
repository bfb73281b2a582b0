/*
 * Wraps the live-TV endpoints on top of BaseService. Each method builds a slabs base and a path
 * from Controller.bootstrap, calls get or head, passes a ResultAPI.Failure through unchanged, and
 * decodes a success body into the requested type. Two calls also record state: getChannelsDto
 * stores the Cache-Control max-age in Controller.channelMapRefreshTime, and getEpgPrograms records
 * each slot's last-modified header in a companion map. checkEpgLastModified later sends a HEAD
 * request for each recorded key, so it only sees slots fetched since the last
 * clearEpgSlotLastModified. The map is in the companion object, so every LiveService instance
 * shares it.
 */
package com.example.kmmlibrarysample.network.service

import com.example.kmmlibrarysample.entity.dto.MKCatchupSlot
import com.example.kmmlibrarysample.entity.dto.MKChannelList
import com.example.kmmlibrarysample.entity.dto.MKProgram
import com.example.kmmlibrarysample.entity.dto.MKSubscribedChannelList
import com.example.kmmlibrarysample.entity.dto.MKTrendingChannelsResponse
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.entity.dto.common.MKChannelMap
import com.example.kmmlibrarysample.entity.dto.common.MKScheduledEvent
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.common.Parameter
import io.ktor.client.call.body

class LiveService : BaseService() {

    companion object {
        /**
         * Keys have the form "date***slot", and each value is the raw last-modified header text
         * from the most recent successful getEpgPrograms call for that slot.
         */
        private val epgSlotLastModified = mutableMapOf<String, String>()
    }

    /**
     * After this call, checkEpgLastModified returns false until getEpgPrograms records new
     * entries.
     */
    fun clearEpgSlotLastModified() {
        epgSlotLastModified.clear()
    }

    suspend fun getChannelsDto(): ResultAPI<MKChannelList, MKApiException> {
        val response = this.get(
            slabs = Controller.bootstrap.serviceMap.services?.channelMapSlabs ?: "",
            path = Controller.bootstrap.channelMapID.toString()
        )
        when (response) {
            is ResultAPI.Failure -> return ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> {
                val cacheControlHeader = response.value.headers["Cache-Control"]
                // For example, "public, max-age=300" splits into "public" and "max-age=300". The
                // entry starting with "max-age=" yields "300", which becomes 300. A missing
                // header, a missing directive or a non-numeric value gives null.
                val maxAge = cacheControlHeader?.split(",")
                    ?.map { it.trim() }
                    ?.find { it.startsWith("max-age=") }
                    ?.substringAfter("=")
                    ?.toIntOrNull()

                // The refresh time is only overwritten when a value was parsed, so an absent
                // directive keeps the previous setting.
                if (maxAge != null) {
                    Controller.channelMapRefreshTime = maxAge
                }

                return ResultAPI.Success(response.value.body())
            }
        }
    }

    suspend fun getSubscribedChannels(): ResultAPI<MKSubscribedChannelList, MKApiException> {
        val response = this.get(
            slabs = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/rights/live/channel-map"
        )

        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }

    suspend fun getEpgPrograms(
        date: String,
        slot: String
    ): ResultAPI<List<MKProgram>, MKApiException> {
        // Prefix "lite-" only when ghostFilters and hasGhost are both true, so date D becomes
        // "lite-D" or just "D". checkEpgLastModified repeats this rule, and both places must stay
        // in step for the HEAD URLs to match the fetched ones.
        val mraKey =
            "${
                if (Controller.ghostFilters && Controller.hasGhost) "lite-" else ""
            }${date}"

        // A request goes to napaSlabs + "schedules-data-<mraKey>/" with path
        // "<channelMapID>_<slot>.gz". If napaSlabs is null, the base starts directly with
        // "schedules-data-".
        val response = this.get(
            slabs = (Controller.bootstrap.serviceMap.services?.napaSlabs ?: "") + "schedules-data-${mraKey}/",
            path = Controller.bootstrap.channelMapID.toString() + "_${slot}.gz"
        )

        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> {
                val lastModified = response.value.headers["last-modified"]
                if (lastModified != null) {
                    // The key leaves out the "lite-" prefix, so checkEpgLastModified rebuilds the
                    // URL from the ghost flags as they are at check time. A date or slot
                    // containing "***" would split into more than two parts and never be
                    // rechecked.
                    epgSlotLastModified["$date***$slot"] = lastModified
                }
                return ResultAPI.Success(response.value.body())
            }
        }
    }

    suspend fun getCatchupEpgPrograms(date: String): ResultAPI<List<MKCatchupSlot>, MKApiException> {
        val response = this.get(
            slabs = (Controller.bootstrap.serviceMap.services?.napaSlabs
                ?: "") + "catchup-data-${date}",
            path = "/channelmap-hub-${Controller.bootstrap.channelMapID.toString()}.gz"
        )

        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }

    suspend fun getUpcomingEvents(
        eventId: String,
        isSeries: Boolean,
        params: List<Parameter>
    ): ResultAPI<List<MKScheduledEvent>, MKApiException> {

        // isSeries chooses between the series and program schedule paths, and eventId is inserted
        // as given.
        val path: String = if (isSeries) {
            "/v3/series/{ID}/schedules".replace("{ID}", eventId)
        } else {
            "/v3/programs/{ID}/schedules".replace("{ID}", eventId)
        }

        val response = this.get(
            slabs = Controller.bootstrap.serviceMap.services?.discovery ?: "",
            path = path,
            params = params
        )

        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }

    suspend fun getTrendingChannels(params: List<Parameter>): ResultAPI<MKTrendingChannelsResponse, MKApiException> {
        val response = this.get(
            slabs = Controller.bootstrap.serviceMap.services?.discovery ?: "",
            path = "/v4/feeds/trending/items",
            params = params
        )
        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }

    suspend fun getDisneySdkToken(
        host: String,
        eventId: String
    ): ResultAPI<String, MKApiException> {

        // useCache=false and shouldRetry=false make each token request reach the server exactly
        // once.
        val response = this.get(
            slabs = host + "/S${Controller.bootstrap.serviceMap.releaseSlot}",
            path = "/kss/v1/disneytoken",
            useCache = false,
            shouldRetry = false
        )

        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }

    suspend fun getESPNSdkToken(
        host: String,
        channelName: String,
        uniqueEventId: String?
    ): ResultAPI<String, MKApiException> {

        // The eventId query parameter is sent only when uniqueEventId is non-null; otherwise the
        // request has no query parameters.
        val params: List<Parameter> = if (uniqueEventId == null) emptyList() else listOf(
            Parameter(
                key = "eventId",
                value = uniqueEventId
            )
        )

        val response = this.get(
            slabs = host + "/S${Controller.bootstrap.serviceMap.releaseSlot}",
            path = "/kss/v1/espntoken/channelname/$channelName",
            params = params,
            useCache = false,
            shouldRetry = false
        )

        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }

    // Returns true as soon as a cached EPG slot has a different last-modified value on the server
    suspend fun checkEpgLastModified(): Boolean {
        val mraKey = if (Controller.ghostFilters && Controller.hasGhost) "lite-" else ""

        // Slots are checked one at a time with HEAD requests, and the loop returns on the first
        // change it finds, so later slots are not requested.
        for (key in epgSlotLastModified.keys.toList()) {
            val slotKey = "$key"
            val split = slotKey.split("***")

            // Keys without exactly one "***" separator are skipped.
            if (split.size == 2) {
                val date = split[0]
                val slot = split[1]

                val response = this.head(
                    slabs = (Controller.bootstrap.serviceMap.services?.napaSlabs
                        ?: "") + "schedules-data-${mraKey}${date}/",
                    path = Controller.bootstrap.channelMapID.toString() + "_${slot}.gz"
                )

                // A failed HEAD request counts as unchanged for that slot.
                when (response) {
                    is ResultAPI.Success -> {
                        val cachedVersion = epgSlotLastModified[slotKey]

                        val lastModified = response.value.headers["last-modified"]
                        // A missing header on the response also counts as unchanged.
                        if (lastModified != null) {
                            // Any textual difference counts as a change, since the strings are
                            // compared rather than parsed as dates.
                            if (cachedVersion != lastModified) {
                                return true
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // The result is also false when no slots have been recorded.
        return false
    }

    suspend fun getChannelMap(): ResultAPI<MKChannelMap, MKApiException> {

        // shouldRetry=false means one attempt only, while caching keeps its default.
        val response = this.get(
            slabs = Controller.bootstrap.serviceMap.services?.subscriber ?: "",
            path = "/channel-map",
            shouldRetry = false
        )

        return when (response) {
            is ResultAPI.Failure -> ResultAPI.Failure(response.failure)
            is ResultAPI.Success -> ResultAPI.Success(response.value.body())
        }
    }

}
