/*
 * Holds an optional response code, message and failure list, decoded through
 * kotlinx.serialization.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

/**
 * Null defaults let JSON that omits any of these keys still decode.
 */
@Serializable
data class ORDRemoveSubscriptionResponseMessage(
    val responseCode: String? = null,
    val message: String? = null,
    val failureMessage: List<ORDFailureMessage>? = null,
)
