/*
 * Gson-mappable, Java-serializable attachment record whose nullable properties accept JSON that
 * leaves keys out.
 */
package com.galnevex.common.domain.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "name" fills the id property, and either "value" or "path" fills value.
 */
data class Attachment(
    @SerializedName("assetId") val assetId: String?,
    @SerializedName("name") val id: String?,
    @SerializedName("assetName")  val assetName: String?,
    @SerializedName(value = "value", alternate = ["path"]) val value: String?
) : Serializable
