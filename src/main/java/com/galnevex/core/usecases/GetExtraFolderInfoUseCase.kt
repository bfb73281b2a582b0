/*
 * Returns the folder info string for the given id from the extra-info repository, passing nullable
 * values on unfiltered.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import kotlinx.coroutines.flow.Flow

class GetExtraFolderInfoUseCase(
    private val extraInfoRepository: ExtraInfoRepository
) : FlowUseCase<String?, String>() {

    override suspend fun execute(params: String): Flow<String?> =
        extraInfoRepository.getFolderInfo(params)
}
