/*
 * Contract that emits the profile selector's background images as strings.
 */
package com.galnevex.network.cloud.repository

import kotlinx.coroutines.flow.Flow

interface ProfilesSelectorBackgroundImagesRepository {
    suspend fun getProfilesSelectorBackgroundImages(): Flow<List<String>>
}
