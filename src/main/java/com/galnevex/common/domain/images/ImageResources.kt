/*
 * Holds an asset's chosen image addresses as mutable strings and converts them to and from a list
 * of 14 entries. joinAsList writes the fields in declaration order and toImageResources reads them
 * back by position, so the two must change together.
 */
package com.galnevex.common.domain.images

import java.io.Serializable

data class ImageResources(
    var posterVerticalImage: String = "",
    var posterHorizontalImage: String = "",
    var fullscreenImage: String = "",
    var contentBannerImage: String = "",
    @get:JvmName("channelLogoImageValue")
    var channelLogoImage: String = "",
    var channelLogoImageReminder: String = "",
    var thumbnailALT: String = "",
    var thumbnailNEXTAd: String = "",
    @get:JvmName("channelImageValue")
    var channelImage: String = "",
    var defaultImage: String = "",
    var miniInfoImage: String = "",
    var episodeThumbnail: String = "",
    var adBannerImage: String = "",
    var mobileCarouselImage: String = ""
) : Serializable {

    /**
     * The JvmName on each getter frees these names, so these explicit getters give Java callers
     * getChannelLogoImage and getChannelImage.
     */
    fun getChannelLogoImage(): String = channelLogoImage

    fun getChannelImage(): String = channelImage

    // Stored order of the list form, as written by joinAsList.
    fun joinAsList(): List<String> = listOf(
        posterVerticalImage, posterHorizontalImage, fullscreenImage, contentBannerImage,
        channelLogoImage, channelLogoImageReminder, thumbnailALT, thumbnailNEXTAd, channelImage,
        defaultImage, miniInfoImage, episodeThumbnail, adBannerImage, mobileCarouselImage
    )

    companion object {
        fun toImageResources(list: List<String>): ImageResources {
            // Missing positions become "". A 3-element list fills the first three fields and
            // leaves the other 11 empty, and elements past index 13 are ignored.
            fun at(i: Int) = list.getOrNull(i).orEmpty()
            return ImageResources(
                at(0), at(1), at(2), at(3), at(4), at(5), at(6), at(7), at(8), at(9), at(10),
                at(11), at(12), at(13)
            )
        }
    }
}
