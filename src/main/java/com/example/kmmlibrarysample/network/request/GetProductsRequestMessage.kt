/*
 * Serializable message carrying the channel partner, API credentials and DMA IDs, all as required
 * strings.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class GetProductsRequestMessage(
    val channelPartnerID: String,
    val apiUser: String,
    val apiPassword: String,
    val dmaID: String
)
