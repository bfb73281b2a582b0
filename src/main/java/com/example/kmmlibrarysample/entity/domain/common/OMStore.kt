/*
 * A store id with a status flag; both decode as null when absent.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class OMStore(
    val storeId: String? = null,
    val returnStatus: Boolean? = null,
)
