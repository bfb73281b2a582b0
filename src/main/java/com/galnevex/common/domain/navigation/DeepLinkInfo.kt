package com.galnevex.common.domain.navigation

/**
 * The target of an internal deep link: the asset id, its type and the section it opens.
 */
data class DeepLinkInfo(
    val externalId: String,
    val type: String,
    var sectionLinkTypes: SectionLinkTypes = SectionLinkTypes.NONE
)
