/*
 * Adds a new DVR recording by handing the settings array to the DVR repository and returning its
 * result flow.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.dvr.OMDvrAddedRecording
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DvrRepository
import kotlinx.coroutines.flow.Flow

class AddNewRecordingUseCase(
    private val dvrRepository: DvrRepository
) : FlowUseCase<OMDvrAddedRecording, AddNewRecordingUseCase.Params>() {

    /**
     * settings may be null or hold null entries. Because it is an Array, the generated equals and
     * hashCode compare it by reference, not by content.
     */
    data class Params(val settings: Array<String?>?)

    override suspend fun execute(params: AddNewRecordingUseCase.Params): Flow<OMDvrAddedRecording> =
        dvrRepository.addNewRecord(params.settings)
}
