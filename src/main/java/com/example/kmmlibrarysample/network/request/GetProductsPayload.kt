/*
 * Serializable wrapper nesting a required, non-null GetProductsRequestMessage under the key
 * "GetProductsRequestMessage".
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetProductsPayload(
    @SerialName("GetProductsRequestMessage")
    val getProductsRequestMessage: GetProductsRequestMessage
)
