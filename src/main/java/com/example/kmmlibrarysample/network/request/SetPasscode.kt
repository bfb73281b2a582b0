/*
 * JSON body pairing a passcode type with its non-null value.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class SetPasscode(
    val type: String,
    val passcode: String
)
