/*
 * Wraps each list of configuration items that the repository emits for environments in an
 * Environments holder, one holder per emission.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.cms.ConfigurationItem
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ConfigurationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetEnvironmentUseCase(
    private val configurationRepository: ConfigurationRepository
) : FlowUseCase<GetEnvironmentUseCase.Environments, Unit>() {

    /**
     * Because this is a data class, two holders with equal item lists compare equal.
     */
    data class Environments(val items: List<ConfigurationItem>)

    override suspend fun execute(params: Unit): Flow<GetEnvironmentUseCase.Environments> =
        configurationRepository.getEnvironments().map { Environments(it) }
}
