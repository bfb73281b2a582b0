/*
 * Wraps the object under the "GetProductsResponseMessage" key when decoded with
 * kotlinx.serialization; if that key is absent, the field defaults to null.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ORDGetProducts(
    @SerialName("GetProductsResponseMessage")
    val getProductsResponseMessage: ORDGetProductsResponseMessage? = null
)
