/*
 * A hub with its feeds as catalogue pages; flags mark VOD or application hubs.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOHub(
    val id: String? = null,
    val name: String? = null,
    val isVodHub: Boolean? = null,
    val isApplicationHub: Boolean? = null,
    val feeds: List<VOPage>? = null,
)
