/*
 * Gson model of a single video with its external id, pricing matrix id, extra fields and
 * attachments; each is optional and stays null when its key is missing.
 */
package com.galnevex.network.mediakind.domain.asset

import com.galnevex.common.domain.subscription.Attachment
import com.galnevex.network.mediakind.domain.model.Extrafield
import com.google.gson.annotations.SerializedName

data class UniqueVideo(
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("pricingMatrixId") val pricingMatrixId: String? = null,
    @SerializedName("extrafields") val extrafields: List<Extrafield>? = null,
    @SerializedName("attachments") val attachments: List<Attachment>? = null
)
