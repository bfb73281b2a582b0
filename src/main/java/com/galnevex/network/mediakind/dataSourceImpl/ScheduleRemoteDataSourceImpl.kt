/*
 * Fetches a channel's programme guide and a programme's upcoming events through use cases that
 * deliver raw JSON to a callback. Each result is parsed with Gson from the object's "response"
 * field into Program lists. Each list is sent as a single emission from a callbackFlow, after
 * which the channel is closed. The other overrides return empty flows, zero or null without
 * calling the network.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.live.GetEpgUseCase
import com.example.kmmlibrarysample.network.usecases.live.GetUpcomingEventsUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.network.cloud.datasource.ScheduleRemoteDataSource
import com.galnevex.network.mediakind.calls.ChannelsApi
import com.galnevex.network.mediakind.domain.model.SimpleSchedule
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class ScheduleRemoteDataSourceImpl(
    private val channelsApi: ChannelsApi,
    private val preferenceService: PreferenceService,
    private val client: Client,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val getEpgUseCase: GetEpgUseCase,
) : ScheduleRemoteDataSource {
    /**
     * The returned flow emits at most one list. Programs from all schedule entries are merged into
     * it in order, so entries holding 3 and 2 programs give one list of 5.
     */
    override suspend fun getProgramByChannelId(
        startDate: Long,
        endDate: Long,
        channelId: String
    ): Flow<List<Program>> = callbackFlow {
        Timber.d("getProgramByChannelId_getEpgUseCase_Params: startDate - $startDate, endDate - $endDate, channelId - $channelId")
        // Dates are passed to the use case as decimal strings of the given Long values.
        this@ScheduleRemoteDataSourceImpl.getEpgUseCase.invoke(
            channelId,
            startDate.toString(),
            endDate.toString()
        ) {
            val jsonObject = Gson().fromJson(it, JsonObject::class.java)
            Timber.d("ScheduleRemoteDataSourceImpl_Program: $jsonObject")
            // The "response" element is serialized back to a JSON string so Gson can parse it
            // again as a list of SimpleSchedule.
            val simpleSchedule = Gson().run {
                fromJson<List<SimpleSchedule>>(
                    jsonObject.get("response")
                        .toString(),
                    object : TypeToken<List<SimpleSchedule>>() {}.type
                )
            }
            val programs = simpleSchedule.map { schedule ->
                schedule.programs.map { program ->
                    with(program) {
                        // Every programme is mapped with the requested channelId, not with any id
                        // read from the JSON.
                        program.toDomain(
                            channelId,
                            preferenceService,
                            false,
                            client
                        ).apply {
                            // As for the search's programmes: the client has catch-up and start-over on every programme.
                            if (clientConfigurationProvider.hasAlwaysCatchUpAndStov()) {
                                catchUpEnabled = true
                                startOverEnabled = true
                            }
                        }
                    }
                }
            }.flatten()
            Timber.d("ScheduleRemoteDataSourceImpl_Program_Count: ${programs.size}")
            // The list is offered without suspending, and the channel is closed right after, so
            // collectors get one value and then completion.
            trySend(programs)
            channel.close()
        }
        // Keeps the producer open until the callback closes the channel. If the callback never
        // runs, the flow never completes.
        awaitClose { }
    }.catch { ex ->

        Timber.d(ex)
    }

    override suspend fun getExtendedProgramByChannelId(
        startDate: Long,
        endDate: Long,
        channelId: String
    ): Flow<List<Program>> = flow { }

    override suspend fun getCatchUpLiveInfo(program: Program): Flow<LiveInfo> = flow { }

    override suspend fun getStartOverInfo(
        assetLive: AssetLive,
        program: Program
    ): Flow<LiveInfo> = flow {

    }

    override suspend fun getTimeShiftingAvailability(): Long = 0

    override suspend fun getNextProgram(
        startDate: Long,
        endDate: Long,
        channelId: String
    ): Program? = null

    /**
     * Unlike the guide call, this parses straight into Program and builds its use case on each
     * call instead of taking one from the constructor.
     */
    override suspend fun getUpcomingEvents(eventId: String, isSerie: Boolean) = callbackFlow {
        GetUpcomingEventsUseCase().invoke(eventId, isSerie) { jsonString ->
            val jsonObject = Gson().fromJson(jsonString, JsonObject::class.java)
            val response = jsonObject.get("response").toString()
            // A parse failure of the response list yields an empty list instead of an error
            val result: Result<List<Program>> = try {
                Result.success(
                    Gson().fromJson(
                        response,
                        object : TypeToken<List<Program>>() {}.type
                    )
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
            // On success each parsed program gets its type initialized and its images parsed with
            // the client before the whole list is sent.
            result.onSuccess { response ->
                response.run {

                    forEach { program ->
                        with(program) {
                            initializeProgramType()
                            setImageResources(parseImages(client = client))
                        }
                    }

                    trySend(this)
                }
            }.onFailure {
                trySend(emptyList())
            }
            // The channel is closed on both the success and failure paths, so every callback
            // invocation ends the flow after one emission.
            channel.close()
        }
        // The empty-block form is used, so nothing is released when the flow closes or is
        // cancelled.
        awaitClose()
    }
}
