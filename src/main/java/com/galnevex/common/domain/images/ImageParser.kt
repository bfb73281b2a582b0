/*
 * Turns an asset's attachment lists into one ImageResources. getImageResources flattens the lists
 * and drops null lists and attachments with empty values. It then reads the key lists from the
 * configuration provider, falling back to an empty ImageSources when none is set. Many slots fall
 * back to the landscape or portrait pick when their own keys match nothing.
 */
package com.galnevex.common.domain.images

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ConfigurationProviderInstance
import com.galnevex.common.domain.subscription.Attachment

/**
 * Picks, for each image slot, the first attachment whose name is in the slot's ordered key list
 * of the client's image sources. The type decides whether posters or landscape art lead.
 */
class ImageParser(private val type: String = "") {

    fun getImageResources(client: Client, attachments: List<List<Attachment>?>): ImageResources {
        val all = attachments.filterNotNull().flatten().filter { !it.value.isNullOrEmpty() }
        val sources = when (client) {
            // The when has Client.MEDIAKIND as its only branch. A null provider and null sources
            // both end in an empty ImageSources, which makes every pick "".
            Client.MEDIAKIND -> ConfigurationProviderInstance.configurationProvider?.imageSources()
        } ?: ImageSources()

        // Key order beats attachment order. With keys [a, b] and attachments b then a, the value
        // of a is taken. Ids match ignoring case, and a key list with no match gives "".
        fun pick(keys: List<String>): String = keys.firstNotNullOfOrNull { key ->
            all.firstOrNull { it.id.equals(key, ignoreCase = true) }?.value
        } ?: ""

        val portrait = pick(sources.portraitPosterImageSources)
        val landscape = pick(sources.landscapeImageSources)
        // A type starting with LIVE makes the channel image, and the default image's fallback, use
        // landscape art. Other types use the square pick and portrait art.
        val isLive = type.startsWith("LIVE")
        // channelLogoImageReminder repeats the channel logo pick, and thumbnailALT and
        // thumbnailNEXTAd are left at their empty defaults.
        return ImageResources(
            posterVerticalImage = portrait.ifEmpty { landscape },
            posterHorizontalImage = pick(sources.landscapePosterImageSources).ifEmpty { landscape },
            fullscreenImage = pick(sources.screenPlayerImageSources).ifEmpty { landscape },
            contentBannerImage = pick(sources.programHeaderImageSources),
            channelLogoImage = pick(sources.categoryLogoImageSources),
            channelLogoImageReminder = pick(sources.categoryLogoImageSources),
            channelImage = if (isLive) landscape else pick(sources.squareImageSources),
            defaultImage = pick(sources.defaultImageSources).ifEmpty { if (isLive) landscape else portrait },
            miniInfoImage = pick(sources.squareImageSources),
            episodeThumbnail = pick(sources.squareLandscapeImageSources).ifEmpty { landscape },
            adBannerImage = pick(sources.logoImageSources),
            mobileCarouselImage = pick(sources.portraitImageSources).ifEmpty { portrait }
        )
    }
}
