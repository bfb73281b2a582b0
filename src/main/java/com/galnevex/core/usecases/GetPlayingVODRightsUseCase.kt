/*
 * Asks the subscription repository for the play-right access status of a VOD media element and
 * returns that flow unchanged, adding no filtering or mapping.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.media.VODPlayRightAccessStatus
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class GetPlayingVODRightsUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<VODPlayRightAccessStatus, AbstractMediaElement>() {

    override suspend fun execute(params: AbstractMediaElement): Flow<VODPlayRightAccessStatus> =
        subscriptionsRepository.getVODPlayRightStatus(params)
}
