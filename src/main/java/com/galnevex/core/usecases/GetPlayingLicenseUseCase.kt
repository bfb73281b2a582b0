/*
 * Obtains a playback license for a playable item. The license type selects which LicenseRepository
 * method is called, and null results are dropped before the flow reaches the collector.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.player.PlayableItem
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.LicenseRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetPlayingLicenseUseCase(
    private val licenseRepository: LicenseRepository,
) :
    FlowUseCase<PlayableItem, GetPlayingLicenseUseCase.Params>() {
    override suspend fun execute(params: Params): Flow<PlayableItem> {
        // The when covers every PlayingLicenseType constant with no else branch, so adding a
        // constant to the enum stops this from compiling until a matching branch is written.
        return when (params.type) {
            Params.PlayingLicenseType.LIVE -> licenseRepository.obtainLiveLicense(params.asset,params.playableItem)
            Params.PlayingLicenseType.VOD -> licenseRepository.obtainVodLicense(params.asset,params.playableItem)
            Params.PlayingLicenseType.TRAILER -> licenseRepository.obtainTrailerLicense(params.asset,params.playableItem)
            Params.PlayingLicenseType.CATCH_UP -> licenseRepository.obtainCatchUpLicense(params.asset,params.playableItem)
            Params.PlayingLicenseType.START_OVER -> licenseRepository.obtainStartOverLicense(params.asset,params.playableItem)
            Params.PlayingLicenseType.RECORDING -> licenseRepository.obtainRecordingLicense(params.asset,params.playableItem)
        }.filterNotNull()
    }


    /**
     * Every field has a default, so Params() requests a VOD license and passes a null asset and a
     * null playable item to the repository as they are.
     */
    data class Params(
        val asset: IAsset? = null,
        val playableItem: PlayableItem? = null,
        val type: PlayingLicenseType = PlayingLicenseType.VOD
    ) {
        enum class PlayingLicenseType {
            VOD,
            LIVE,
            CATCH_UP,
            START_OVER,
            RECORDING,
            TRAILER,

        }
    }
}
