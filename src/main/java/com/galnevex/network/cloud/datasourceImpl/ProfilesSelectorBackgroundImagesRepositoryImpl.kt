/*
 * Maps each emitted configuration list to its profile-selector image URIs.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.network.cloud.repository.ConfigurationRepository
import com.galnevex.network.cloud.repository.ProfilesSelectorBackgroundImagesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The background of the profile selector is the picture the CMS configuration names.
 */
class ProfilesSelectorBackgroundImagesRepositoryImpl(
    private val configurationRepository: ConfigurationRepository
) : ProfilesSelectorBackgroundImagesRepository {
    override suspend fun getProfilesSelectorBackgroundImages(): Flow<List<String>> =
        configurationRepository.getConfiguration(false).map { configurations ->
            configurations.map { it.profilesBackgroundUri }.filter { it.isNotEmpty() }
        }
}
