/*
 * Home and country status of the connection, both as optional text.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class OMIpStatus(
    val inHomeStatus: String? = null,
    val inCountryStatus: String? = null,
)
