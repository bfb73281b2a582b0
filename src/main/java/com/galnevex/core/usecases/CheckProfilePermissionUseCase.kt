/*
 * Wraps one permission check as a flow use case: execute passes the profile, permission code and
 * optional extras to the repository and emits the status it returns.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.profile.PermissionTypes
import com.galnevex.common.domain.profile.ProfilePermissionStatus
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProfilePermissionRepository
import kotlinx.coroutines.flow.flowOf

class CheckProfilePermissionUseCase(
    private val profilePermissionRepository: ProfilePermissionRepository,
) : FlowUseCase<ProfilePermissionStatus, CheckProfilePermissionUseCase.Params>() {

    data class Params(
        val profile: ProfileDomain,
        val code: PermissionTypes,
        val extras: Any? = null
    )

    /**
     * The repository call runs as soon as execute is invoked, not when the flow is collected, and
     * flowOf then emits that single result to each collector.
     */
    override suspend fun execute(params: Params) =
        flowOf(
            profilePermissionRepository.checkProfileDomain(
                params.code, params.profile, params.extras
            )
        )
}
