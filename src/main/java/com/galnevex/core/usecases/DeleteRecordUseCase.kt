/*
 * Deletes a DVR recording named by a recording id and a recording item id, and emits a Boolean
 * result.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DvrRepository
import kotlinx.coroutines.flow.Flow

class DeleteRecordUseCase(
    private val dvrRepository: DvrRepository
) : FlowUseCase<Boolean, DeleteRecordUseCase.Params>() {

    /**
     * Both ids are nullable and are forwarded as they are; nothing here requires either one to be
     * set.
     */
    data class Params(
        val recordingId: String?,
        val recordingItemId: String?
    )

    override suspend fun execute(params: DeleteRecordUseCase.Params): Flow<Boolean> =
        dvrRepository.deleteRecord(params.recordingId, params.recordingItemId)
}
