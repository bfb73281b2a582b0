/*
 * Holds, for each image slot, an ordered list of attachment ids that ImageParser tries in turn,
 * with the first match winning. An empty list, the default for every slot, makes that slot's pick
 * come out empty.
 */
package com.galnevex.common.domain.images

data class ImageSources(
    val portraitPosterImageSources: List<String> = emptyList(),
    val landscapePosterImageSources: List<String> = emptyList(),
    val squareImageSources: List<String> = emptyList(),
    val landscapeImageSources: List<String> = emptyList(),
    val programHeaderImageSources: List<String> = emptyList(),
    val logoImageSources: List<String> = emptyList(),
    val categoryLogoImageSources: List<String> = emptyList(),
    val portraitImageSources: List<String> = emptyList(),
    val squarePosterImageSources: List<String> = emptyList(),
    val defaultImageSources: List<String> = emptyList(),
    val favoritesImageSources: List<String> = emptyList(),
    val squareLandscapeImageSources: List<String> = emptyList(),
    val screenPlayerImageSources: List<String> = emptyList(),
    val appLogoImageSources: List<String> = emptyList()
)
