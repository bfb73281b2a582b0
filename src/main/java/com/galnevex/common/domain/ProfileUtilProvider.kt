package com.galnevex.common.domain

import com.galnevex.common.domain.login.ProfileDomain

/**
 * The avatars of the profiles: their drawables by image name, the ones still free, and the
 * "add profile" item that closes a list of profiles.
 */
interface ProfileUtilProvider {
    fun defineImageIdSource(imageName: String): Int
    fun defineImageLinesSource(imageName: String): Int
    fun getAvatarName(imageId: Int): String

    /** The avatar an image name shows, by its image. */
    fun getAvatarName(imageName: String): String = getAvatarName(defineImageIdSource(imageName))
    fun getUnusedImages(profiles: List<ProfileDomain>): List<String>
    fun buildAddMoreProfilesItem(profiles: List<ProfileDomain>): ProfileDomain
}
