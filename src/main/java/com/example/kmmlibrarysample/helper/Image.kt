package com.example.kmmlibrarysample.helper

import com.example.kmmlibrarysample.entity.domain.common.VOAttachment
import com.example.kmmlibrarysample.entity.domain.common.VOGenre
import com.example.kmmlibrarysample.entity.dto.common.MKImage
import com.example.kmmlibrarysample.storage.LocalStorageManager

/**
 * Image addresses of catalogue items. Items that list their images carry the addresses; otherwise
 * each supported image ("2x3/Poster") is served from the image host as
 * "<host>/<bucket>/<item id>/<image name>/<size>?dimension=<ratio>", one per size. Items without any
 * image get the default image of their type.
 */
object Image {
    val sizes = listOf("small", "medium", "large", "xlarge", "xxlarge")

    fun toDomain(
        itemType: String?,
        images: List<MKImage>?,
        imageBucketId: String?,
        itemId: String?,
        supportedImages: List<String>?,
        pageName: List<VOGenre>? = null,
        showType: String? = null,
        ratio: String = "720x1080",
    ): List<VOAttachment> = getContentImages(itemType, images, imageBucketId, itemId, supportedImages, pageName, showType, ratio)

    /**
     * As toDomain, as a list the caller may change. pageName holds the item's genres: an item
     * without images gets the default image of its first genre.
     */
    fun getContentImages(
        itemType: String?,
        images: List<MKImage>?,
        imageBucketId: String?,
        itemId: String?,
        supportedImages: List<String>?,
        pageName: List<VOGenre>? = null,
        showType: String? = null,
        ratio: String = "720x1080",
    ): MutableList<VOAttachment> {
        val listed = images.orEmpty().filter { it.url != null }.map { it.toDomain() }
        if (listed.isNotEmpty()) return listed.toMutableList()
        val host = LocalStorageManager().getDefaultImageUrl()
        val type = showType ?: itemType
        if (host != null && itemId != null && !supportedImages.isNullOrEmpty()) {
            return supportedImages.flatMap { name ->
                sizes.map { size ->
                    VOAttachment(
                        name = name,
                        value = "$host/${imageBucketId ?: "images"}/$itemId/$name/$size?dimension=$ratio",
                        assetName = size,
                        type = type,
                    )
                }
            }.toMutableList()
        }
        val defaultName = pageName?.firstOrNull()?.name ?: type
        return mutableListOf(
            VOAttachment(name = "Default", value = getDefault(defaultName, ratio), assetName = "xxlarge", type = type)
        )
    }

    /**
     * The default image of a type (or genre) at a dimension, on the given host or the stored one.
     */
    fun getDefault(itemType: String?, dimension: String, external: String? = null): String {
        val host = external ?: LocalStorageManager().getDefaultImageUrl().orEmpty()
        return "$host/images/default/${(itemType ?: "program").lowercase()}/$dimension"
    }
}
