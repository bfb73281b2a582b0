/*
 * Models one menu block read from configuration and turns it into a rail category. The
 * constructor's type argument sets both blockElementType and the string type, and languageVariant
 * sets title. toCategory then reads title, name, blockElementType and the id, uri and VOD fields
 * to build either a LiveCategory or a VodCategory.
 */
package com.galnevex.common.domain.blocks

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.categories.LiveCategory
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.section.LanguageVariant
import java.io.Serializable

/**
 * These are compared with name, not type, in toCategory to send a block to a live rail.
 */
const val BLOCK_ELEMENT_FAVORITE_CHANNELS = "FAVOURITE_CHANNELS"
const val BLOCK_ELEMENT_LIVE_TV = "LIVETV"
const val BLOCK_ELEMENT_FAVOURITES = "FAVOURITES"

/**
 * A block of a menu page: a rail, a carousel, a banner or a set of filters, with the elements it
 * shows (mediaBlockElements, filled once loaded).
 */
class BlockElement(
    type: BlockElementTypes = BlockElementTypes.LIST,
    var id: String = "",
    var responseElementType: String? = null,
    var name: String = "",
    var languageVariant: LanguageVariant? = null,
    var deepLinkUrl: String? = null,
    var imageUrl: String? = null,
    var extraFieldType: String? = null,
    var menuTemplate: String = "",
    var externalId: String = "",
    var filterId: String = "",
    var descriptionVariant: String? = null,
    var layout: String? = null,
    var packageIdentifierString: List<String> = emptyList(),
    var packageProductIdentifiers: List<String> = emptyList(),
    var imageResources: ImageResources? = null,
    var uri: String? = null,
    var resourceUri: String? = null,
    var originalId: String? = null,
    var aosp: Boolean = false,
    var collectionName: String? = null,
    var collectionTitle: LanguageVariant? = null,
    var img_460_259: String? = null,
    var contentBannerImage: String? = null
) : Serializable {
    /**
     * Both fields start from the constructor's type but are separate vars afterwards, so changing
     * one does not update the other. toCategory uses blockElementType to choose the branch and
     * uses type as the VOD fallback.
     */
    var blockElementType: BlockElementTypes = type
    var type: String? = type.value
    var title: LanguageVariant? = languageVariant
    var mediaBlockElements: List<Any> = emptyList()

    /**
     * The rail this block loads: live channels for a live block, otherwise VOD titles.
     */
    fun toCategory(
        elementsType: String? = null,
        clientConfigurationProvider: ClientConfigurationProvider
    ): Category {
        // Falls back to name when title is null or getCurrentLanguage returns null. For example, a
        // block with no title and the name LIVETV gets the rail title LIVETV.
        val railTitle = title?.getCurrentLanguage(
            clientConfigurationProvider.language,
            clientConfigurationProvider.defaultLanguage
        ) ?: name
        // A block goes live when its name is LIVETV or FAVOURITE_CHANNELS, or when its
        // blockElementType is FAVOURITES_CHANNEL. Every other block becomes a VodCategory. A
        // non-null elementsType overrides the type in both branches. Without it, a live rail uses
        // LIVE and a VOD rail uses this block's type string.
        return if (name == BLOCK_ELEMENT_LIVE_TV || name == BLOCK_ELEMENT_FAVORITE_CHANNELS ||
            blockElementType == BlockElementTypes.FAVOURITES_CHANNEL
        ) LiveCategory(
            id = id,
            title = railTitle,
            uri = uri.orEmpty(),
            type = elementsType ?: "LIVE",
            blockElementType = blockElementType
        ) else VodCategory(
            id = id,
            title = railTitle,
            uri = uri.orEmpty(),
            type = elementsType ?: type,
            blockElementType = blockElementType,
            externalId = externalId,
            layout = layout.orEmpty(),
            filterId = filterId
        )
    }
}
