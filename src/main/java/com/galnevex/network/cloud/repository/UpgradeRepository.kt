/*
 * Contract that emits the UpgradeElement for a given id as a Flow.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.upgrade.UpgradeElement
import kotlinx.coroutines.flow.Flow

interface UpgradeRepository {
    suspend fun getUpgradeElement(id: String): Flow<UpgradeElement>
}
