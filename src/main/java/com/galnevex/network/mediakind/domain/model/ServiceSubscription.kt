/*
 * Describes one service subscription for Gson, with JSON keys matching the property names. Every
 * field is nullable and defaults to null, so any omitted constructor argument stays null.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class ServiceSubscription(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("externalId")
    val externalId: String? = null,

    @SerializedName("model")
    val model: String? = null,

    @SerializedName("serviceName")
    val serviceName: String? = null,

    @SerializedName("subscriptionExpiration")
    val subscriptionExpiration: String? = null
)
