/*
 * Looks up the play-rights status of one program id and wraps the single result in a cold flow.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.media.ProgramPayPerViewStatus
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckProgramPlayRightsStatus(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<ProgramPayPerViewStatus<AbstractMediaElement>, String>() {

    /**
     * getProgramPlayRightStatus is called inside flow { }, so it runs only when the flow is
     * collected and runs again on each collection; anything it throws reaches the collector.
     */
    override suspend fun execute(params: String): Flow<ProgramPayPerViewStatus<AbstractMediaElement>> =
        flow { emit(subscriptionsRepository.getProgramPlayRightStatus(params)) }
}
