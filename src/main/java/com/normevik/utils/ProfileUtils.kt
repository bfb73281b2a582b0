/*
 * linkedMapOf keeps insertion order, so avatars.values.first() and avatars.keys.first() are always
 * avatar_1. Every lookup here that finds no match falls back to avatar_1. The unused-avatar list
 * is built in that same order.
 */
package com.normevik.utils

import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.login.ProfileDomain
import com.normevik.R

/**
 * The client's avatars: each image name has a filled drawable and an outlined one.
 */
class ProfileUtils : ProfileUtilProvider {

    private val avatars = linkedMapOf(
        "avatar_1" to (R.drawable.avatar_1 to R.drawable.avatar_1_lines),
        "avatar_2" to (R.drawable.avatar_2 to R.drawable.avatar_2_lines),
        "avatar_3" to (R.drawable.avatar_3 to R.drawable.avatar_3_lines),
        "avatar_4" to (R.drawable.avatar_4 to R.drawable.avatar_4_lines),
        "avatar_5" to (R.drawable.avatar_5 to R.drawable.avatar_5_lines),
        "avatar_6" to (R.drawable.avatar_6 to R.drawable.avatar_6_lines)
    )

    /**
     * An unknown image name resolves to avatar_1's drawable.
     */
    override fun defineImageIdSource(imageName: String): Int =
        (avatars[imageName] ?: avatars.values.first()).first

    override fun defineImageLinesSource(imageName: String): Int =
        (avatars[imageName] ?: avatars.values.first()).second

    /**
     * An id matches whether it is the filled drawable or the outlined one.
     */
    override fun getAvatarName(imageId: Int): String =
        avatars.entries.firstOrNull { it.value.first == imageId || it.value.second == imageId }?.key
            ?: avatars.keys.first()

    // The avatar an image name stands for, also when it comes as a file name or an address.
    override fun getAvatarName(imageName: String): String =
        avatars.keys.firstOrNull { imageName == it || imageName.substringAfterLast('/').substringBeforeLast('.') == it }
            ?: imageName

    /**
     * Profiles using avatar_1 and avatar_3 leave [avatar_2, avatar_4, avatar_5, avatar_6]. When
     * all six are used, all six are returned, so the list is never empty.
     */
    override fun getUnusedImages(profiles: List<ProfileDomain>): List<String> {
        val used = profiles.mapNotNull { it.imageName }.toSet()
        return avatars.keys.filterNot { it in used }.ifEmpty { avatars.keys.toList() }
    }

    /**
     * The add-more item shows the first unused avatar.
     */
    override fun buildAddMoreProfilesItem(profiles: List<ProfileDomain>): ProfileDomain =
        ProfileDomain(imageName = getUnusedImages(profiles).first(), addMore = true)
}
