package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.upgrade.UpgradeElement
import com.galnevex.network.cloud.repository.UpgradeRepository
import com.galnevex.network.cloud.retrofit.UpgradeApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The upgrade the CMS names for the app id; nothing when the client has no upgrade file or the file
 * names no upgrade for it.
 */
class UpgradeRepositoryImpl(
    private val upgradeApi: UpgradeApi,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : UpgradeRepository {
    override suspend fun getUpgradeElement(id: String): Flow<UpgradeElement> = flow {
        val url = clientConfigurationProvider.cmsUrlUpgrade
        if (url.isNotEmpty()) upgradeApi.getUpgradeElements(url)[id]?.let { emit(it) }
    }
}
