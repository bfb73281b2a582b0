/*
 * Turns a cast or crew member into a CastInfoItem, with an empty id and name where the answer has
 * none.
 */
package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.subscription.Attachment
import com.google.gson.annotations.SerializedName

/**
 * A person of the cast or crew of an event.
 */
data class CastInfo(
    @SerializedName(value = "externalId", alternate = ["id"]) val externalId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName(value = "attachments", alternate = ["images"]) val attachments: List<Attachment>? = null
) {
    fun toDomain(client: Client): CastInfoItem {
        // Parses the attachments as "CAST" images; the list is wrapped in a one-element list, even
        // when it is null.
        val images = ImageParser("CAST").getImageResources(client, listOf(attachments))
        // The vertical poster is used when non-empty; otherwise the first attachment with a
        // non-empty value is used, or null when there is none.
        return CastInfoItem(
            castExternalId = externalId.orEmpty(),
            castName = name.orEmpty(),
            role = role,
            imageUrl = images.posterVerticalImage.ifEmpty { attachments?.firstOrNull { !it.value.isNullOrEmpty() }?.value }
        )
    }
}
