/*
 * A genre by id and name, used by programs and videos.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOGenre(
    val id: String? = null,
    val name: String? = null,
)
