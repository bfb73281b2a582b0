/*
 * Changes the settings of an existing DVR recording, named by recording id and item id, and emits
 * the edited record.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.dvr.EditRecord
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DvrRepository
import kotlinx.coroutines.flow.Flow

class EditRecordUseCase(
    private val dvrRepository: DvrRepository
) : FlowUseCase<EditRecord, EditRecordUseCase.Params>() {

    /**
     * settings is an Array, so the generated equals compares it by reference: two Params with
     * equal contents but different arrays are not equal.
     */
    data class Params(
        val recordingId: String?,
        val recordingItemId: String?,
        val settings: Array<String?>?
    )

    override suspend fun execute(params: EditRecordUseCase.Params): Flow<EditRecord> =
        dvrRepository.editRecord(params.recordingId, params.recordingItemId, params.settings)
}
