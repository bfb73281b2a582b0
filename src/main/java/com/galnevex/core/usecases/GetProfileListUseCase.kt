/*
 * Builds the profile list from the repository, or returns an empty list when no token_compass
 * preference is stored and the client has no login bypass. Each emitted list has its images
 * resolved. The first value of the account info is then read, and its accountId is stored as the
 * username preference before the list is passed on.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

class GetProfileListUseCase(
    private val profilesRepository: ProfileRepository,
    private val profileUtilProvider: ProfileUtilProvider,
    private val preferenceService: PreferenceService,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : FlowUseCase<List<ProfileDomain>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<ProfileDomain>> {
        // Both conditions must hold to return early, so a login bypass alone still reaches the
        // repository.
        if ((preferenceService.getPreference("token_compass")
                .isNullOrEmpty()) && !clientConfigurationProvider.hasLoginBypass()
        )
            return flowOf(listOf())

        return profilesRepository.getProfilesList()
            .flowFlatMap { profileList ->
                profileList.forEach {
                    it.image =
                        profileUtilProvider.defineImageIdSource(it.imageName ?: "")
                }

                // Update Account Info using first emitted value
                profilesRepository.getAccountInfo().firstOrNull()?.let {

                    if (it.accountId != null)
                        preferenceService.savePreference("username", it.accountId)
                }
                return@flowFlatMap profileList
            }
    }
}
