/*
 * Decides whether the active profile is the admin one. Clients without profile types always count
 * as admin. Otherwise a stored token is required, and the profile list is then checked for the
 * stored profile ID.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CurrentProfileIsAdminUseCase(
    private val profileRepository: ProfileRepository,
    internal val preferenceService: PreferenceService,
    private val clientProviderImpl: ClientConfigurationProvider,
) : FlowUseCase<Boolean, Unit>() {

    override suspend fun execute(params: Unit): Flow<Boolean> {

        // This shortcut skips both the token lookup and the profile repository.
        if (!clientProviderImpl.hasProfileTypes()) return flowOf(true)

        return preferenceService.getPreference("token_compass").let { token ->
            if (token.isNullOrEmpty()) flowOf()
            else profileRepository.getProfilesList().flowFlatMap { profiles ->
                val profileDomainId = preferenceService.getPreference("PROFILE_DOMAIN_ID", "")
                // The current profile is the admin when it is the first one in the list
                profiles.indexOfFirst { it.id == profileDomainId } == 0
            }
        }
    }

}
