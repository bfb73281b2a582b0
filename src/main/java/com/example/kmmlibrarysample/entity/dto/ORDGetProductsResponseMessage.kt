/*
 * Serializable products response whose fields all default to null, so a missing key decodes to
 * null instead of failing.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

@Serializable
data class ORDGetProductsResponseMessage(
    val responseCode: String? = null,
    val message: String? = null,
    val productsResponseMessage: List<ORDProductsResponseMessage>? = null,
)
