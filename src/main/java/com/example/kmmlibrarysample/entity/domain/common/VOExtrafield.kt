/*
 * A named extra value with its field type, carried by notifications and videos.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOExtrafield(
    val name: String? = null,
    val value: String? = null,
    val fieldType: String? = null,
)
