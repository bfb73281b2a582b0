/*
 * Returns the configuration flow for the given flag, after first calling the program repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.cms.ConfigurationItem
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ConfigurationRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import kotlinx.coroutines.flow.Flow

class GetConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository,
    private val programRepository: ProgramRepository
) : FlowUseCase<List<ConfigurationItem>, Boolean>(
) {

    override suspend fun execute(params: Boolean): Flow<List<ConfigurationItem>> {
        // The return value is discarded, and the call completes before the configuration flow is
        // requested on every execute.
        programRepository.getTimeShiftingService()
        return configurationRepository.getConfiguration(params)
    }

}
