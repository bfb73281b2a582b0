/*
 * A rating level and a rating name, both optional and null when absent.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

@Serializable
data class MKRatingList(
    val prLevel: String? = null,
    val prName: String? = null,
)
