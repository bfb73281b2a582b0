/*
 * Reads a single recording by its id directly from the recording remote data source, with no
 * repository in between.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import kotlinx.coroutines.flow.Flow

class GetRecordingByIdUseCase(
    private val recordingRemoteDataSource: RecordingRemoteDataSource
) : FlowUseCase<IAsset, String>() {

    /**
     * The id string is passed on unchecked, and the data source's flow is returned as is.
     */
    override suspend fun execute(params: String): Flow<IAsset> =
        recordingRemoteDataSource.getRecordingById(params)
}
