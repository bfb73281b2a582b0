/*
 * Returns the repository's upgrade-element flow for a string key.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.upgrade.UpgradeElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.UpgradeRepository

import kotlinx.coroutines.flow.Flow

class GetUpgradeElementUseCase(private val upgradeRepository: UpgradeRepository) :
    FlowUseCase<UpgradeElement, String>() {
    override suspend fun execute(params: String): Flow<UpgradeElement> {
        try {
            return upgradeRepository.getUpgradeElement(params)
        } catch (e: Exception) {
            // This catches only errors raised before the flow is returned. The rethrow keeps the
            // message but drops the original type and cause.
            throw Exception(e.message)
        }
    }
}
