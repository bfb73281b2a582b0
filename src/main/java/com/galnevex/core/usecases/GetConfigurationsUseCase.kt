/*
 * Wraps the configuration list held by the data source in a cold flow that reads configurations on
 * each collection and emits it once.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.cms.ConfigurationItem
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.db.datasource.ConfigurationInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The configurations stored on the device, as they were last saved. */
class GetConfigurationsUseCase(
    private val configurationInterface: ConfigurationInterface
) : FlowUseCase<List<ConfigurationItem>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<ConfigurationItem>> =
        flow { emit(configurationInterface.configurations) }
}
