/*
 * Two thin repositories over remote sources: one for PIN checks and changes, one for DVR recording
 * operations. Both pass every argument through unchanged and keep no state. The DVR one drops null
 * emissions from its reading, creating and editing calls, so a null answer becomes a flow with no
 * items.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.common.domain.dvr.EditRecord
import com.galnevex.common.domain.dvr.OMDvrAddedRecording
import com.galnevex.common.domain.dvr.OMRecordingOption
import com.galnevex.common.domain.settings.PinOptionType
import com.galnevex.network.cloud.datasource.DvrDataSource
import com.galnevex.network.cloud.datasource.PinRemoteDataSource
import com.galnevex.network.cloud.repository.DvrRepository
import com.galnevex.network.cloud.repository.PinRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Forwards each PIN call to the remote source with the same PIN option type. The PIN's format is
 * not checked here.
 */
class PinRepositoryImpl(private val remote: PinRemoteDataSource) : PinRepository {
    override suspend fun updatePin(pin: String, pinOptionType: PinOptionType): Flow<BaseResponseApi> =
        remote.updatePin(pin, pinOptionType)

    override suspend fun comparePin(pin: String, pinOptionType: PinOptionType): Flow<Boolean> =
        remote.comparePin(pin, pinOptionType)

    override suspend fun isPinSet(pinOptionType: PinOptionType): Flow<Boolean> = remote.isPinSet(pinOptionType)
}

/**
 * The recordings of the account; an answer the service leaves empty is not passed on.
 */
class DvrRepositoryImpl(private val remote: DvrDataSource) : DvrRepository {
    override suspend fun getDvrInfo(typeFilter: String?, stateFilter: String?, orderBy: String?, lang: String?): Flow<DvrInfo> =
        remote.getDvrInfo(typeFilter, stateFilter, orderBy, lang).filterNotNull()

    /**
     * startDate is the only non-nullable argument; the nullable ids are passed through as given.
     */
    override suspend fun getDvrConfig(
        id: String?,
        recordingId: String?,
        recordingItemId: String?,
        channelNumber: String?,
        startDate: Long
    ): Flow<List<OMRecordingOption>> =
        remote.getDvrConfig(id, recordingId, recordingItemId, channelNumber, startDate).filterNotNull()

    /**
     * The settings used in this document are "Key=Value" strings such as ProgramId and Definition;
     * this method does not check them.
     */
    override suspend fun addNewRecord(settings: Array<String?>?): Flow<OMDvrAddedRecording> =
        remote.addNewRecord(settings).filterNotNull()

    override suspend fun editRecord(recordingId: String?, recordingItemId: String?, settings: Array<String?>?): Flow<EditRecord> =
        remote.editRecord(recordingId, recordingItemId, settings).filterNotNull()

    /**
     * Unlike the other calls here, the result is not filtered, so a false answer reaches the
     * caller.
     */
    override suspend fun deleteRecord(recordingId: String?, recordingItemId: String?): Flow<Boolean> =
        remote.deleteRecord(recordingId, recordingItemId)
}
