/*
 * Fetches the extended version of the given asset and drops null emissions. When the asset has a
 * program, that program goes through the catch-up check before the asset is passed on.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetExtendedProgramUseCase(
    private val extraInfoRepository: ExtraInfoRepository,
    private val validateProgramCatchUp: ValidateProgramCatchUp
) : FlowUseCase<IAsset, IAsset>() {

    override suspend fun execute(params: IAsset): Flow<IAsset> =
        extraInfoRepository.getExtendedProgram(params).filterNotNull().map { asset ->
            asset.program?.let { asset.program = validateProgramCatchUp.checkProgramAvailability(it, asset as? AssetLive) }
            asset
        }
}
