package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * An image (or marker) of an asset: its name ("2x3/Poster"), the address, and the size name
 * ("xxlarge").
 */
@Serializable
data class VOAttachment(
    val name: String,
    var value: String? = null,
    val assetName: String? = null,
    val type: String? = null,
    val assetId: String? = null,
)
