/*
 * Defines the serializable base for home-screen rails and builds concrete categories from package
 * media elements or as placeholders. getCategoryFromPackageElements uses the first asset's
 * typeAsset to pick LiveCategory, FilterCategory, SubscriptionCategory or VodCategory. It derives
 * the id, title and assets from that first asset and the optional package element.
 * getRandomCategories makes a given number of empty categories whose ids are their indexes, with
 * the kind chosen by menu section.
 */
package com.galnevex.common.domain.home.categories

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.extensions.ifNullOrEmpty
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.ExtraFieldTypes
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.media.AbstractMediaElement

import java.io.Serializable

/**
 * Most fields are var, so callers can change them after construction; Java serialization also
 * needs the subclasses' fields and assets to be serializable.
 */
abstract class Category(
    var id: String,
    var title: String,
    var uri: String,
    val includeChannelIds: List<String>,
    val excludeChannelIds: List<String>,
    var assets: MutableList<IAsset>,
    val hasMoreItems: Boolean = false,
    var type: String? = "",
    var blockElementType: BlockElementTypes = BlockElementTypes.LIST,
    var position: Int = 0,
    var cache: Boolean = true,
    var totalAssets: Int = 0,
    var aosp: Boolean = false,
    var layout: String = "",
    var filterId: String = "",
    var parentId: String? = null,
) : Serializable {
    /**
     * Blank instance with empty strings and lists; the other fields keep their defaults, such as
     * LIST, position 0 and cache true.
     */
    constructor() : this(
        id = "",
        title = "",
        uri = "",
        includeChannelIds = emptyList(),
        excludeChannelIds = emptyList(),
        assets = arrayListOf(),
        type = ""
    )

    companion object {
        fun getCategoryFromPackageElements(
            packageElement: AbstractMediaElement?,
            assets: List<AbstractMediaElement>,
            index: Int? = null
        ): Category {
            // first() throws on an empty list, so at least one asset is required; only the first
            // asset's type decides the category, even if later ones differ.
            val typeAsset = assets.first().typeAsset

            when (typeAsset) {
                "LIVE",
                "LIVE_CATCHUP",
                "LIVE_START_OVER" -> {
                    // The id takes entry index of the package's externalMultipleIds, run through
                    // ifNullOrEmpty with the package id; a null package, a null or empty list or a
                    // null result falls back to the first asset's category. With index 1 and ids
                    // [a, b] the id is b, and index must lie within a non-empty list. The title is
                    // the first asset's packageRowName, then the package title, then "". If the
                    // package or suscriptionType is null, the template yields the text "null".
                    return LiveCategory(
                        if (index != null) {
                            packageElement?.externalMultipleIds?.takeIf {
                                it.isNotEmpty()
                            }?.get(index)?.ifNullOrEmpty(packageElement.id)
                                ?: assets.first().category
                        } else assets.first().category,
                        assets.first().packageRowName ?: (packageElement?.title
                            ?: ""),
                        "",
                        emptyList(),
                        emptyList(),
                        assets.map {
                            AbstractMediaElement.mapAbstractMediaElementToIAsset(it)
                        }.toMutableList(),
                        false,
                        "${packageElement?.suscriptionType}",
                        blockElementType = BlockElementTypes.LIST
                    )
                }

                "FILTER" -> {

                    // Same id rule as above, but the raw media elements are kept without mapping
                    // to IAsset, and the type is the CATEGORIES value.
                    return FilterCategory(
                        id = if (index != null) {
                            packageElement?.externalMultipleIds?.takeIf {
                                it.isNotEmpty()
                            }?.get(index)?.ifNullOrEmpty(packageElement.id)
                                ?: assets.first().category
                        } else assets.first().category,
                        railId = "",
                        assets = assets,
                        uri = "",
                        type = ExtraFieldTypes.CATEGORIES.value
                    )
                }

                "PACKAGE_INFOPAGE" -> {
                    // Same id and title rules as the live branch, with the raw elements passed as
                    // assets.
                    return SubscriptionCategory(
                        id = if (index != null) {
                            packageElement?.externalMultipleIds?.takeIf {
                                it.isNotEmpty()
                            }?.get(index)?.ifNullOrEmpty(packageElement.id)
                                ?: assets.first().category
                        } else assets.first().category,
                        packageRowName = assets.first().packageRowName ?: (packageElement?.title
                            ?: ""),
                        assets = assets,
                    )
                }

                else -> {
                    // Every other type lands here: the first argument is the first asset's railId
                    // or "", while the index-based id goes in a later positional argument, so the
                    // meaning of each slot depends on VodCategory's parameter order.
                    return VodCategory(
                        assets.first().railId ?: "",
                        assets.first().packageRowName ?: (packageElement?.title
                            ?: ""),
                        "",
                        emptyList(),
                        emptyList(),
                        assets.map {
                            AbstractMediaElement.mapAbstractMediaElementToIAsset(it)
                        }.toMutableList(),
                        false,
                        "",
                        "",
                        "${packageElement?.suscriptionType}",
                        assets.first().blockElementType,
                        if (index != null) {
                            packageElement?.externalMultipleIds?.takeIf {
                                it.isNotEmpty()
                            }?.get(index)?.ifNullOrEmpty(packageElement.id)
                                ?: assets.first().category
                        } else assets.first().category,
                        assets.first().layout
                    )
                }
            }
        }

        // Builds numberOfCategories empty placeholders with ids "0", "1" and so on; zero or a
        // negative count gives an empty list. For example, 2 with LIVE_TV gives two LiveCategory
        // items of type LIVE.
        fun getRandomCategories(
            numberOfCategories: Int,
            menuSectionTypes: MenuSectionTypes
        ): List<Category> {
            val categories = mutableListOf<Category>()
            for (i in 0 until numberOfCategories) {
                val category: Category = when (menuSectionTypes) {
                    MenuSectionTypes.LIVE_TV -> {
                        LiveCategory(
                            i.toString(),
                            "",
                            "",
                            emptyList(),
                            emptyList(),
                            mutableListOf(),
                            false,
                            "LIVE",
                            blockElementType = BlockElementTypes.LIST
                        )
                    }

                    // Apps and games get MyAppsCategory with type APP; every other section gets
                    // VodCategory with type VOD.
                    MenuSectionTypes.APPS_AND_GAMES -> {
                        MyAppsCategory(
                            id = i.toString(),
                            uri = "",
                            assets = emptyList(),
                            type = "APP"
                        )
                    }

                    else -> {
                        VodCategory(
                            i.toString(),
                            "",
                            "",
                            emptyList(),
                            emptyList(),
                            mutableListOf(),
                            false,
                            "",
                            "",
                            "VOD",
                            BlockElementTypes.LIST
                        )
                    }
                }
                // Inserting at i equals appending, because i matches the list size on each pass.
                categories.add(i, category)
            }
            return categories
        }
    }
}
