/*
 * Fetches a folder asset from the extra-info repository and drops null emissions, so only found
 * folders reach collectors.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetExtraInfoFolderUseCase(
    private val extraInfoRepository: ExtraInfoRepository
) : FlowUseCase<IAsset, Pair<String, String>>() {

    /**
     * The pair is passed reversed: second goes first, and first goes second.
     */
    override suspend fun execute(params: Pair<String, String>): Flow<IAsset> =
        extraInfoRepository.getFolder(params.second, params.first).filterNotNull()
}
