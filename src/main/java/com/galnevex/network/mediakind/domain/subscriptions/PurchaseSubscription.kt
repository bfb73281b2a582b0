/*
 * Turns a bought package into a PACKAGE asset. Its images are always parsed for the MEDIAKIND
 * client, and its expiration date is carried over unchanged.
 */
package com.galnevex.network.mediakind.domain.subscriptions

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.channel.VodType
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.common.domain.subscription.Attachment
import com.google.gson.annotations.SerializedName

/**
 * A bought package; template "svod_service" marks a subscription, any other a rental.
 */
data class PurchaseSubscription(
    @SerializedName(value = "externalId", alternate = ["id"]) val externalId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("template") val template: String? = null,
    @SerializedName("expirationDate") val expirationDate: Long? = null,
    @SerializedName("prLevel") val prLevel: Int? = null,
    @SerializedName(value = "attachments", alternate = ["images"]) val attachments: List<Attachment>? = null
) {
    /**
     * The template check is exact and case-sensitive, so "SVOD_SERVICE", a missing template or any
     * other string gives TVOD. A missing name or description becomes an empty string, and a
     * missing prLevel becomes the not-rated level. The status is always GUEST, and url, trailerId
     * and previewId are empty. Images come from a one-element list holding attachments, which may
     * be null.
     */
    fun toDomain(): IAsset = AssetVod(
        title = name.orEmpty(),
        url = "",
        trailerId = "",
        previewId = "",
        id = externalId,
        prLevel = prLevel ?: ParentalRatingLevels.NOT_RATED.value,
        assetStatus = AssetStatus.GUEST,
        typeAsset = "PACKAGE",
        imageResources = ImageParser("PACKAGE").getImageResources(Client.MEDIAKIND, listOf(attachments)),
        vodInfo = VodInfo(
            descriptions = description.orEmpty(),
            vodType = if (template == "svod_service") VodType.SVOD else VodType.TVOD
        ),
        externalId = externalId,
        expirationDate = expirationDate
    )
}
