/*
 * Fetches the list of background images for the profile selector screen from its repository and
 * passes the flow through untouched.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ProfilesSelectorBackgroundImagesRepository
import kotlinx.coroutines.flow.Flow

class GetProfilesSelectorBackgroundImagesUseCase(
    private val profilesSelectorBackgroundImagesRepository: ProfilesSelectorBackgroundImagesRepository
) : FlowUseCase<List<String>, Unit>() {

    /**
     * Takes no input, and the Unit parameter only fills the FlowUseCase input slot; the list type
     * fills the output slot.
     */
    override suspend fun execute(params: Unit): Flow<List<String>> =
        profilesSelectorBackgroundImagesRepository.getProfilesSelectorBackgroundImages()
}
