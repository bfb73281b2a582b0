/*
 * Reads the recording quota as a DvrInfo from the recording remote data source; there is no input,
 * so the parameter type is Unit.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.dvr.DvrInfo
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.RecordingRemoteDataSource
import kotlinx.coroutines.flow.Flow

class GetRecordingQuotaUseCase(
    private val recordingRemoteDataSource: RecordingRemoteDataSource
) : FlowUseCase<DvrInfo, Unit>() {

    override suspend fun execute(params: Unit): Flow<DvrInfo> =
        recordingRemoteDataSource.getRecordingQuota()
}
