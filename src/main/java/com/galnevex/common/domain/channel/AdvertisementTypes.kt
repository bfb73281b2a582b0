/*
 * Lookup between attachment names and ad slots. fromName throws on a name it does not know, while
 * hasAdsVideo only returns false.
 */
package com.galnevex.common.domain.channel

/**
 * Ad slots by the attachment name that carries them; the "_v" names are videos.
 */
enum class AdvertisementTypes(val attachmentName: String) {
    PRE_ROLL_IMAGE("pre_roll"),
    MID_ROLL_IMAGE("mid_roll"),
    POST_ROLL_IMAGE("post_roll"),
    PRE_ROLL_VIDEO("pre_roll_v"),
    MID_ROLL_VIDEO("mid_roll_v"),
    POST_ROLL_VIDEO("post_roll_v"),
    UNKNOWN("");

    companion object {
        /**
         * UNKNOWN is left out, so fromName("") throws instead of returning it; names must match
         * exactly, case included.
         */
        fun fromName(name: String): AdvertisementTypes =
            entries.firstOrNull { it.attachmentName == name && it != UNKNOWN }
                ?: throw IllegalArgumentException("Unknown advertisement $name")

        /**
         * Only the three video names count: "pre_roll_v" gives true and "pre_roll" false.
         */
        fun hasAdsVideo(name: String): Boolean =
            name in listOf(PRE_ROLL_VIDEO, MID_ROLL_VIDEO, POST_ROLL_VIDEO).map { it.attachmentName }
    }
}
