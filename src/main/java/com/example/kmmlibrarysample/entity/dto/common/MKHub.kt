package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOHub
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A hub of the catalogue (Home, Live TV, On Demand, an app's hub) and its feeds.
 */
@Serializable
data class MKHub(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("IsVodHub")
    val isVodHub: Boolean? = null,
    @SerialName("IsApplicationHub")
    val isApplicationHub: Boolean? = null,
    @SerialName("Feeds")
    val feeds: List<MKFeedItem>? = null,
) {
    fun toDomain(): VOHub = VOHub(
        id = id,
        name = name,
        isVodHub = isVodHub,
        isApplicationHub = isApplicationHub,
        feeds = feeds?.map { it.toPageDomain(id) },
    )
}
