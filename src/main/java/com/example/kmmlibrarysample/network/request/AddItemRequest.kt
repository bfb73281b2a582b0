/*
 * JSON body that names one item by its id and its type.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AddItemRequest(
    val itemId: String,
    val itemType: String
)
