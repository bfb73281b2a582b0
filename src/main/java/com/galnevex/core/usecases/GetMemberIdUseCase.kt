/*
 * Emits the stored member id once, read when execute is called, or an empty string if none is
 * stored.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetMemberIdUseCase(private val preferenceService: PreferenceService) :
    FlowUseCase<String, Unit>() {
    override suspend fun execute(params: Unit): Flow<String> = flowOf(preferenceService.getPreference("member_id") ?: "")

}
