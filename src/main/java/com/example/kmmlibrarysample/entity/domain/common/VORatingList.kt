/*
 * One level of a parental rating system; both fields must be present.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VORatingList(
    val prLevel: String,
    val prName: String,
)
