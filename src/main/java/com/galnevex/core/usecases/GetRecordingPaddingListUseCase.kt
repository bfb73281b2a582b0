/*
 * Exposes the recording padding list from the settings repository as a flow; it takes no
 * parameters and adds no logic of its own.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.settings.RecordingPaddings
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetRecordingPaddingListUseCase(
    private val settingsRepository: SettingsRepository
) : FlowUseCase<RecordingPaddings, Unit>() {

    override suspend fun execute(params: Unit): Flow<RecordingPaddings> =
        settingsRepository.getRecordingPaddingList().filterNotNull()
}
