/*
 * Builds recording operations on the DVR data source and uses only the first emission of each DVR
 * flow. Lookups work on one snapshot of the DVR info, whose recorded, recording, scheduled and
 * failed lists are joined when a search spans all of them. Cancelling finds the matching programs
 * in that snapshot and removes each one. The command methods throw IllegalStateException on
 * failure, while the SimpleResponse variants return the failure instead.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.datasource.DvrDataSource
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * The account's recordings through the DVR service: a program is recorded by adding a recording of
 * it (alone or with its series); cancelling one deletes it when recorded and cancels it otherwise.
 * A request the service refuses fails the call.
 */
class RecordingRemoteDataSourceImpl(
    private val dvr: DvrDataSource,
    private val client: Client = Client.MEDIAKIND
) : RecordingRemoteDataSource {

    /**
     * The first DVR info emitted with no type, state, order or language filter. It is null when
     * the flow is empty or its first value is null.
     */
    private suspend fun info(): DvrInfo? = dvr.getDvrInfo(null, null, null, null).firstOrNull()

    /**
     * Concatenation keeps duplicates, so a program listed twice is matched, and removed, twice.
     */
    private fun DvrInfo.all(): List<DvrProgram> =
        recorded.orEmpty() + recording.orEmpty() + scheduled.orEmpty() + failured.orEmpty()

    /**
     * The result is the first added recording, or null when the DVR gives none.
     */
    private suspend fun record(programId: String, definition: String) =
        dvr.addNewRecord(arrayOf("$PROGRAM_ID=$programId", "$DEFINITION=$definition")).firstOrNull()

    /**
     * Membership is tested with equals against the snapshot's recorded list. A null or false
     * answer from the DVR counts as failure.
     */
    private suspend fun remove(program: DvrProgram, recorded: List<DvrProgram>): Boolean =
        if (program in recorded) dvr.deleteRecord(program.recordingId, program.recordingItemId).firstOrNull() == true
        else dvr.cancelRecord(program.recordingId, program.recordingItemId).firstOrNull() == true

    /**
     * Returns false when there is no DVR info or nothing matches, so removing an absent program
     * counts as a failure.
     */
    private suspend fun removeWhere(predicate: (DvrProgram) -> Boolean): Boolean {
        val info = info() ?: return false
        val matches = info.all().filter(predicate)
        // Every match is removed before the results are combined. One failed removal makes the
        // call false, but the removals that succeeded stay done.
        return matches.isNotEmpty() && matches.map { remove(it, info.recorded.orEmpty()) }.all { it }
    }

    override suspend fun programRecordingEvent(programId: String) {
        checkNotNull(record(programId, SINGLE)) { "Not recorded: $programId" }
    }

    override suspend fun programRecordingSeries(seriesRef: String, programmeId: String) {
        // The recording is requested by programme id with the Series definition.
        checkNotNull(record(programmeId, SERIES)) { "Not recorded: $programmeId" }
    }

    override suspend fun cancelRecordingEvent(programId: String) {
        check(removeWhere { it.programId == programId }) { "Not cancelled: $programId" }
    }

    override suspend fun cancelRecordingSeries(seriesRef: String) {
        // Matching on seriesId removes every episode of the series from all four lists.
        check(removeWhere { it.seriesId == seriesRef }) { "Not cancelled: $seriesRef" }
    }

    /**
     * A locked recording is kept until it is deleted; an unlocked one until space is needed.
     */
    override suspend fun lockEvent(programmeId: String, lock: Boolean) {
        // When no program matches, nothing is edited and no error is raised. Matches are edited in
        // turn, and the first failure throws and leaves the rest unchanged.
        info()?.all()?.filter { it.programId == programmeId }?.forEach {
            val edited: Any? = dvr.editRecord(it.recordingId, it.recordingItemId, arrayOf("$KEEP_UNTIL=${if (lock) "Forever" else "SpaceNeeded"}"))
                .firstOrNull()
            // edited is typed Any?, so both a null and a false result count as failure.
            check(edited != null && edited != false) { "Not edited: $programmeId" }
        }
    }

    override suspend fun programRecordingEventSimpleResponse(programId: String): SimpleResponse =
        if (record(programId, SINGLE) != null) SimpleResponse(true) else SimpleResponse(false, "Not recorded: $programId")

    override suspend fun cancelRecordingEventSimpleResponse(programId: String): SimpleResponse =
        if (removeWhere { it.programId == programId }) SimpleResponse(true) else SimpleResponse(false, "Not cancelled: $programId")

    override suspend fun deleteAllRecordings() {
        // The result is ignored, so an empty DVR or a failed removal goes unreported.
        removeWhere { true }
    }

    override suspend fun getRecordingById(id: String): Flow<IAsset> = flow {
        // Matches either the recording id or the item's own id and takes the first hit in
        // recorded, recording, scheduled, failed order. When nothing matches, no value is emitted.
        info()?.all()?.firstOrNull { it.recordingId == id || it.id == id }?.let { emit(it.toAsset(client, it.recordingStatus)) }
    }

    /**
     * Unlike info(), this passes on every non-null DVR info, not just the first.
     */
    override suspend fun getRecordingQuota(): Flow<DvrInfo> = dvr.getDvrInfo(null, null, null, null).filterNotNull()

    override suspend fun getRecordings(offset: Int, type: RecordingType): Flow<List<IAsset>> = flow {
        val info = info()
        val programs = when (type) {
            RecordingType.RECORDED -> info?.recorded
            RecordingType.RECORDING -> info?.recording
            RecordingType.NEW -> info?.scheduled
            RecordingType.FAILED -> info?.failured
            else -> info?.all()
        }.orEmpty()
        // offset counts skipped items: offset 2 on five recorded programs gives the last three.
        // The type's name is passed to toAsset as the status.
        emit(programs.drop(offset).map { it.toAsset(client, type.name) })
    }

    private companion object {
        const val PROGRAM_ID = "ProgramId"
        const val DEFINITION = "Definition"
        const val KEEP_UNTIL = "KeepUntil"
        const val SINGLE = "Single"
        const val SERIES = "Series"
    }
}
