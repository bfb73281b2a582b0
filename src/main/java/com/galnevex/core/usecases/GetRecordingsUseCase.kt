/*
 * Lists recordings one page at a time, joining a start offset and a recording type into one
 * parameter object for the remote data source.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import kotlinx.coroutines.flow.Flow

class GetRecordingsUseCase(
    private val recordingRemoteDataSource: RecordingRemoteDataSource
) : FlowUseCase<List<IAsset>, GetRecordingsUseCase.Params>() {

    /**
     * Holds the offset where the page starts and the kind of recording to list; both go on
     * unchanged, so the paging rules belong to the data source.
     */
    data class Params(
        val offset: Int,
        val type: RecordingType
    )

    override suspend fun execute(params: GetRecordingsUseCase.Params): Flow<List<IAsset>> =
        recordingRemoteDataSource.getRecordings(params.offset, params.type)
}
