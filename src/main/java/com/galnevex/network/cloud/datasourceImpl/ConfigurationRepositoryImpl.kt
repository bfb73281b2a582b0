/*
 * Serves the configuration list from a local store and refreshes it from the CMS file at the
 * client's configured URL when asked to or when nothing is stored.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.cms.ConfigurationItem
import com.galnevex.network.cloud.repository.ConfigurationRepository
import com.galnevex.network.cloud.retrofit.ConfigurationApi
import com.galnevex.network.db.datasource.ConfigurationInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The stored configuration when there is one and fetchAlways is false; else the CMS file, which is
 * stored in its place.
 */
class ConfigurationRepositoryImpl(
    private val configurationApi: ConfigurationApi,
    private val local: ConfigurationInterface,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : ConfigurationRepository {

    override suspend fun getConfiguration(fetchAlways: Boolean): Flow<List<ConfigurationItem>> = flow {
        val stored = local.configurations
        // An empty stored list counts as missing.
        if (!fetchAlways && stored.isNotEmpty()) {
            emit(stored)
        } else {
            // The remote list replaces the stored one before it is emitted; if the fetch throws,
            // the store keeps its old list.
            val remote = configurationApi.getConfiguration(clientConfigurationProvider.cmsUrlConfig).map { it.toDomain() }
            local.updateConfigurations(remote)
            emit(remote)
        }
    }
}
