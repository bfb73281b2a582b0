/*
 * Fetches the recording options for one item by forwarding the five Params fields, in declaration
 * order, to the DVR repository and returning its flow.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.dvr.OMRecordingOption
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DvrRepository
import kotlinx.coroutines.flow.Flow

class GetDvrConfigUseCase(
    private val dvrRepository: DvrRepository
) : FlowUseCase<List<OMRecordingOption>, GetDvrConfigUseCase.Params>() {

    /**
     * Every field but startDate may be null, and nulls are passed through unchanged.
     */
    data class Params(
        val id: String?,
        val recordingId: String?,
        val recordingItemId: String?,
        val channelNumber: String?,
        val startDate: Long
    )

    override suspend fun execute(params: GetDvrConfigUseCase.Params): Flow<List<OMRecordingOption>> =
        dvrRepository.getDvrConfig(params.id, params.recordingId, params.recordingItemId, params.channelNumber, params.startDate)
}
