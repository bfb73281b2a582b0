/*
 * Maps a product record from JSON keys that match the property names. Every field is nullable, and
 * the class is Serializable.
 */
package com.galnevex.common.domain.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Product(
    @SerializedName("idProduct") val idProduct: String? = null,
    @SerializedName("idAccount") val idAccount: String? = null,
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("name") val name: String? = null
) : Serializable
