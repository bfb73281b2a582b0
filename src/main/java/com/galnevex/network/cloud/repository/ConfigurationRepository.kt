package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.cms.ConfigurationItem
import kotlinx.coroutines.flow.Flow

interface ConfigurationRepository {
    suspend fun getConfiguration(fetchAlways: Boolean): Flow<List<ConfigurationItem>>

    /** The configurations, each with the environments it offers. */
    suspend fun getEnvironments(): Flow<List<ConfigurationItem>> = getConfiguration(false)
}
