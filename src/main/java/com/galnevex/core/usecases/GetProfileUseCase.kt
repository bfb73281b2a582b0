package com.galnevex.core.usecases

import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.login.ProfileDomain

/** A new default profile, drawn with the first avatar image. */
class GetProfileUseCase(private val profileUtilProvider: ProfileUtilProvider) {

    fun execute(): ProfileDomain = ProfileDomain(imageName = profileUtilProvider.getUnusedImages(emptyList()).firstOrNull())
}
